/*
 * Defers one of four static Q5_2 methods taking the target: mode 0 calls b, 1 calls e, 2 calls c,
 * and any other mode calls d. Check this mapping before renumbering.
 */
package app.dispatch;

import com.inmobi.media.Q5_2;

public final class Q5ActionRunnable implements Runnable {
    public final Q5_2 target;
    public final int mode;

    public Q5ActionRunnable(Q5_2 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
            Q5_2.b(target);
            return;
            case 1:
            Q5_2.e(target);
            return;
            case 2:
            Q5_2.c(target);
            return;
            default:
            Q5_2.d(target);
        }

    }
}
