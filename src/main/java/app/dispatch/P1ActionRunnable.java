/*
 * Defers a static P1 call with an AdMetaInfo. Mode 0 runs P1.z and any other mode runs P1.y, both
 * given the stored target and metaInfo.
 */
package app.dispatch;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.P1;

public final class P1ActionRunnable implements Runnable {
    public final P1 target;
    public final AdMetaInfo metaInfo;
    public final int mode;

    public P1ActionRunnable(P1 target, AdMetaInfo metaInfo, int mode) {
        this.mode = mode;
        this.target = target;
        this.metaInfo = metaInfo;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
            P1.z(target, metaInfo);
            return;
            default:
            P1.y(target, metaInfo);
        }
    }
}
