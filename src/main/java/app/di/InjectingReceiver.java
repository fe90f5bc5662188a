/*
 * Broadcast receiver base that injects its dependency on the first onReceive, fetching TimerPrefs
 * through the application's ReceiverEntryPoint and storing it in the ScreenOffReceiver field
 * lockRepository.
 */
package app.di;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.guard.TimerPrefs;
import dagger.hilt.EntryPoints;

public abstract class InjectingReceiver extends BroadcastReceiver
{
    public volatile boolean injected;
    public final Object lock;

    public InjectingReceiver() {
        this.injected = false;
        this.lock = new Object();
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Double-checked locking: the volatile flag lets later broadcasts skip the lock, and the
        // inner check stops two concurrent first broadcasts from injecting twice.
        if (!this.injected) {
            synchronized (this.lock) {
                if (!this.injected) {
                    final ReceiverEntryPoint entryPoint = EntryPoints.get(context.getApplicationContext(), ReceiverEntryPoint.class);
                    ((ScreenOffReceiver)this).lockRepository = (TimerPrefs)((AppComponent)entryPoint).timerPrefsProvider.get();
                    this.injected = true;
                }
            }
        }
    }
}
