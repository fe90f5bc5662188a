/*
 * Caches the main thread's id once at class load, falling back to -1 when the main looper or its
 * thread can't be read.
 */
package app.compose.state2;

import android.os.Looper;

public abstract class FrameConstants {
    public static final int flag = 0;
    public static final long mainThreadId;

    static {
        com.facebook.appevents.j_2.I(PersistentIteratorBase.initializer);
        long id;
        try {
            id = Looper.getMainLooper().getThread().getId();
        } catch (Exception ignored) {
            // -1 stands for an unknown id.
            id = -1L;
        }
        mainThreadId = id;
    }
}
