/*
 * Defers a static Q0_2 call that pairs the stored Q0_2 with a Ya_2. Mode 0 calls Q0_2.b and any
 * other mode calls Q0_2.c, both given the fields as stored.
 */
package app.dispatch;

import com.inmobi.media.Q0_2;
import com.inmobi.media.Ya_2;

public final class Ya2ActionRunnable implements Runnable {
    public final Q0_2 target;
    public final Ya_2 argument;
    public final int mode;

    public Ya2ActionRunnable(Q0_2 target, Ya_2 argument, int mode) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
            Q0_2.b(target, argument);
            return;
            default:
            Q0_2.c(target, argument);
        }
    }
}
