/*
 * Defers one of five static K1_2 methods on the stored target. Modes 0, 1, 2 and 3 call c, d, f
 * and e respectively, and every other mode value calls g.
 */
package app.dispatch;

import com.inmobi.media.K1_2;

public final class K1ActionRunnable implements Runnable {
    public final K1_2 target;
    public final int mode;

    public K1ActionRunnable(K1_2 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
            K1_2.c(target);
            return;
            case 1:
            K1_2.d(target);
            return;
            case 2:
            K1_2.f(target);
            return;
            case 3:
            K1_2.e(target);
            return;
            default:
            K1_2.g(target);
        }
    }
}
