/*
 * Runs a foreground service that keeps a countdown going while a set of apps is blocked. onCreate
 * builds the Hilt component through ensureInitialized, then posts the low-importance notification
 * needed to enter the foreground. onStartCommand reads the duration, app list and task ID from the
 * intent and starts a LockCountdownTimer, replacing any running one. onDestroy cancels that timer,
 * and the static isRunning flag tells other code whether the service is between onCreate and
 * onDestroy.
 */
package pony.tothemoon.app_lock;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.ServiceCompat;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import java.util.ArrayList;

import app.applock.SystemServiceProvider;
import app.applock.AppLockController;
import app.applock.LockCountdownTimer;

import app.injection.ServiceComponentProvider;

import dagger.hilt.internal.GeneratedComponentManager;

public final class AppLockService extends Service implements GeneratedComponentManager<Object> {

    /**
     * Being static, this flag belongs to the process rather than to one service object.
     */
    public static boolean isRunning = false;

    public volatile ServiceComponentProvider componentManager;

    public CountDownTimer timer;

    /**
     * The SupervisorJob keeps one failing child coroutine from cancelling the others; the scope
     * runs on the default dispatcher and is built on first access.
     */
    public final Lazy scope = LazyKt.lazy(() -> CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault())));
    public final Lazy lazyLockManager = LazyKt.lazy(new SystemServiceProvider(this, 0));
    public final Lazy lazyBlocker = LazyKt.lazy(new SystemServiceProvider(this, 1));

    public final Object lock = new Object();
    public boolean initialized = false;

    /**
     * The component is created only on the first call. This method also invokes Service.onCreate,
     * so onCreate must not call super.onCreate again.
     */
    public final void ensureInitialized() {
        if (!initialized) {
            initialized = true;
            ((AppLockController) generatedComponent()).getClass();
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
        NotificationManagerCompat.from(this).createNotificationChannel(new NotificationChannelCompat.Builder(
                "lock_notification_channel", NotificationManagerCompat.IMPORTANCE_LOW).setName("lock_notification_channel").build());
        var notification = new NotificationCompat.Builder(this, "lock_notification_channel")
                .setSmallIcon(android.R.drawable.ic_lock_idle_lock).setContentTitle(getString(pony.tothemoon.R.string.app_lock_running)).build();
        // The media-playback foreground type is passed from API 29 on; older versions use the
        // two-argument startForeground without a type.
        var foregroundType = Build.VERSION.SDK_INT >= 29 ? ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK : 0;
        if (Build.VERSION.SDK_INT >= 34) {
            ServiceCompat.startForeground(this, 1, notification, foregroundType);
        } else if (Build.VERSION.SDK_INT >= 29) {
            ServiceCompat.startForeground(this, 1, notification, foregroundType);
        } else {
            startForeground(1, notification);
        }
        isRunning = true;
    }

    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
        isRunning = false;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Missing extras default to task -1, time 0 and no apps. A null intent, as a restarted
        // sticky service can receive, therefore stops the service.
        var taskId = intent != null ? intent.getIntExtra("task_id", -1) : -1;
        var time = intent != null ? intent.getLongExtra("time", 0L) : 0;
        var app = intent != null ? intent.getStringArrayListExtra("blocked_app") : null;
        if (time > 0 && app != null && !app.isEmpty()) {
            // Cancelling the old timer first keeps only one countdown running when a new start
            // request arrives.
            if (timer != null) {
                timer.cancel();
            }
            timer = new LockCountdownTimer(time, this, app, taskId).start();
        } else stopSelf();
        return super.onStartCommand(intent, flags, startId);
    }

    // Creates the component manager once, guarded by double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentProvider(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }


}
