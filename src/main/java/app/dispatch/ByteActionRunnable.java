/*
 * Runs a byte-valued action later. Mode 0 casts target to yc and calls yc.a; any other mode casts
 * it to A0_2 and calls z0_2.a.
 */
package app.dispatch;

import com.inmobi.media.A0_2;
import com.inmobi.media.yc;
import com.inmobi.media.z0_2;

public final class ByteActionRunnable implements Runnable {
    /**
     * Typed as Object because its class depends on mode, so a mismatch throws ClassCastException
     * only when run executes.
     */
    public final Object target;
    public final byte value;
    public final int mode;

    public ByteActionRunnable(Object target, byte value, int mode) {
        this.mode = mode;
        this.target = target;
        this.value = value;
    }
    @Override
    public final void run() {
        switch (mode) {
            case 0:
            yc.a((yc) target, value);
            return;
            default:
            z0_2.a((A0_2) target, value);
        }
    }
}
