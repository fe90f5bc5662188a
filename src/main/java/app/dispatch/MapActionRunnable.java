/*
 * Carries a Map to a static Mc method when run. Mode 0 calls Mc.a and any other mode calls Mc.b,
 * each with the stored target and map.
 */
package app.dispatch;

import com.inmobi.media.Mc;

import java.util.Map;

public final class MapActionRunnable implements Runnable {
    public final Mc target;
    public final Map map;
    public final int mode;

    public MapActionRunnable(Mc target, Map map, int mode) {
        this.mode = mode;
        this.target = target;
        this.map = map;
    }
    @Override
    public final void run() {
        switch (mode) {
            case 0:
            Mc.a(target, map);
            return;
            default:
            Mc.b(target, map);
        }
    }
}
