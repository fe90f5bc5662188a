/*
 * Forwards MediaPlayer video size changes, with the new width and height, to L8_2.c when mode is 0
 * and to V6_2.a otherwise.
 */
package app.dispatch;

import android.media.MediaPlayer;
import android.view.View;

import com.inmobi.media.L8_2;
import com.inmobi.media.V6_2;

public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    /**
     * Cast to L8_2 or V6_2 according to mode, so it must be an instance of that class or the
     * callback throws ClassCastException.
     */
    public final View view;
    public final int mode;

    public VideoSizeListener(int mode, View view) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        switch (mode) {
            case 0:
                L8_2.c((L8_2) view, mp, width, height);
                return;
            default:
                V6_2.a((V6_2) view, mp, width, height);
        }
    }
}
