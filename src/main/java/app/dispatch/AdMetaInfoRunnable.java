/*
 * Defers a static v8_2 call that carries an AdMetaInfo until run. Mode 0 calls B and every other
 * mode value calls x. The fields are final, so an instance always takes the same branch.
 */
package app.dispatch;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.v8_2;

public final class AdMetaInfoRunnable implements Runnable {
    public final v8_2 target;
    public final AdMetaInfo metaInfo;
    public final int mode;

    public AdMetaInfoRunnable(v8_2 target, AdMetaInfo metaInfo, int mode) {
        this.mode = mode;
        this.target = target;
        this.metaInfo = metaInfo;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
            v8_2.B(target, metaInfo);
            return;
            default:
            v8_2.x(target, metaInfo);
        }
    }
}
