/*
 * Defers a static Mc call that takes only the target: mode 0 calls Mc.b, mode 1 calls Mc.a, and
 * any other mode calls Mc.c.
 */
package app.dispatch;

import com.inmobi.media.Mc;

public final class McActionRunnable implements Runnable {
    public final Mc target;
    public final int mode;

    public McActionRunnable(Mc target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
            Mc.b(target);
            return;
            case 1:
            Mc.a(target);
            return;
            default:
            Mc.c(target);
        }
    }
}
