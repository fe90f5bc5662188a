/*
 * Runs one of three static actions on a Q0_2 when executed: mode 0 calls J0_2.a, mode 1 calls
 * J0_2.b, and any other value calls Q0_2.d.
 */
package app.dispatch;

import com.inmobi.media.J0_2;
import com.inmobi.media.Q0_2;

public final class HolderActionRunnable implements Runnable {
    public final Q0_2 holder;
    public final int mode;

    public HolderActionRunnable(Q0_2 holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
            J0_2.a(holder);
            return;
            case 1:
            J0_2.b(holder);

            return;
            default:
            Q0_2.d(holder);
        }
    }
}
