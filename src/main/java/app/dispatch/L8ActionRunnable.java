/*
 * Defers a static call on an L8_2: mode 0 runs L8_2.b and any other mode value runs L8_2.a. The
 * choice is fixed at construction.
 */
package app.dispatch;

import com.inmobi.media.L8_2;

public final class L8ActionRunnable implements Runnable {
    public final L8_2 target;
    public final int mode;

    public L8ActionRunnable(L8_2 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
            L8_2.b(target);
            return;
            default:
            L8_2.a(target);
        }
    }
}
