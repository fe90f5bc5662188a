package pony.tothemoon.app_lock;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;

import com.facebook.appevents.j_2;

import g9.q_2;

import java.util.ArrayList;

import r1.l_2;
import r1.x_2;
import r1.y_2;

import app.applock.SystemServiceProvider;
import app.applock.LockComponent;
import app.applock.LockCountdownTimer;

import app.alarm.AlarmHelper;

import app.injection.h_2;

import x8.b_2;

public final class AppLockService extends Service implements b_2 {

    /**
     * Set in onCreate and cleared in onDestroy; it tracks only this process.
     */
    public static boolean isRunning = false;

    /**
     * volatile lets the unlocked first check in b() see a fully built manager.
     */
    public volatile h_2 componentManager;

    public CountDownTimer timer;

    public final q_2 lazyHelper = j_2.I(new AlarmHelper(16));
    public final q_2 lazyLockManager = j_2.I(new SystemServiceProvider(this, 0));
    public final q_2 lazyBlocker = j_2.I(new SystemServiceProvider(this, 1));

    public final Object lock = new Object();
    public boolean initialized = false;

    /**
     * The component is touched once, but super.onCreate runs on every call.
     */
    public final void ensureInitialized() {
        if (!initialized) {
            initialized = true;
            ((LockComponent) b()).getClass();
        }
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        ensureInitialized();
        var notification = new l_2(this, "lock_notification_channel").a();
        // A foreground type is passed only from API 29; older devices use plain startForeground.
        var foregroundType = Build.VERSION.SDK_INT >= 29 ? 2 : 0;
        if (Build.VERSION.SDK_INT >= 34) {
            y_2.a(this, 1, notification, foregroundType);
        } else if (Build.VERSION.SDK_INT >= 29) {
            x_2.a(this, 1, notification, foregroundType);
        } else {
            startForeground(1, notification);
        }
        isRunning = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isRunning = false;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent gives defaults that fail the check below, which stops the service.
        var taskId = intent != null ? intent.getIntExtra("task_id", -1) : -1;
        var time = intent != null ? intent.getLongExtra("time", 0L) : 0;
        var app = intent != null ? intent.getStringArrayListExtra("blocked_app") : null;
        // Only a positive duration with at least one app starts a countdown.
        if (time > 0 && app != null && !app.isEmpty()) {
            // Cancel the old timer so only one countdown is ever active.
            if (timer != null) {
                timer.cancel();
            }
            timer = new LockCountdownTimer(time, this, app, taskId).start();
        } else stopSelf();
        return super.onStartCommand(intent, flags, startId);
    }

    // Creates the component manager once, guarded by double-checked locking.
    @Override
    public final Object b() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new h_2(this);
                }
            }
        }
        return componentManager.b();
    }


}
