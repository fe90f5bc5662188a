/*
 * Mutable box for one object, with a shared static EMPTY slot; the no-argument constructor also
 * creates a main-looper Handler.
 */
package app.vector;

import android.os.Handler;
import android.os.Looper;

import callbacks.MainThreadCallback;

public final class Holder {
    public static Holder EMPTY;

    public Object value;

    public Holder(Object value) {
        this.value = value;
    }

    public Holder() {
        this.value = new Object();
        // The callback receives this holder; the Handler itself is not stored.
        new Handler(Looper.getMainLooper(), new MainThreadCallback(1, this));
    }
}
