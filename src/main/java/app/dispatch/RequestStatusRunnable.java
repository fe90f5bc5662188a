/*
 * Delivers an InMobiAdRequestStatus to a static Mc method when run. Mode 0 calls Mc.a and any
 * other mode calls Mc.b, passing the stored target and status unchanged.
 */
package app.dispatch;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.Mc;

public final class RequestStatusRunnable implements Runnable {
    public final Mc target;
    public final InMobiAdRequestStatus status;
    public final int mode;

    public RequestStatusRunnable(Mc target, InMobiAdRequestStatus status, int mode) {
        this.mode = mode;
        this.target = target;
        this.status = status;
    }
    @Override
    public final void run() {
        switch (mode) {
            case 0:
            Mc.a(target, status);
            return;
            default:
            Mc.b(target, status);
        }
    }
}
