/*
 * Hands a Q0_2 and a WeakReference to O0_2 when run: mode 0 calls O0_2.b and any other mode calls
 * O0_2.a.
 */
package app.dispatch;

import com.inmobi.media.O0_2;
import com.inmobi.media.Q0_2;

import java.lang.ref.WeakReference;

public final class WeakRefActionRunnable implements Runnable {
    public final Q0_2 target;
    /**
     * Passed on without being read here, so its referent may already have been cleared by the time
     * the callee sees it.
     */
    public final WeakReference reference;
    public final int mode;

    public WeakRefActionRunnable(Q0_2 target, WeakReference reference, int mode) {
        this.mode = mode;
        this.target = target;
        this.reference = reference;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
            O0_2.b(target, reference);
            return;
            default:
            O0_2.a(target, reference);
        }
    }
}
