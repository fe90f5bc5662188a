/*
 * Sends each touch on its view to a static Q3_2 handler chosen by mode: 0 runs a, 1 runs c, 2 runs
 * b, and any other value runs d.
 */
package app.dispatch;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.Q3_2;

public final class TouchListener implements View.OnTouchListener {
    public final Q3_2 target;
    public final int mode;

    public TouchListener(Q3_2 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (mode) {
            case 0:
            return Q3_2.a(target, view, motionEvent);
            case 1:
            return Q3_2.c(target, view, motionEvent);
            case 2:
            return Q3_2.b(target, view, motionEvent);
            default:
            return Q3_2.d(target, view, motionEvent);
        }
    }
}
