package pony.tothemoon.core.alarm

import app.alarm.AlarmCheckCoroutine
import app.alarm.AlarmFireCoroutine
import app.alarm.AlarmLockCoroutine
import app.alarm.AlarmReceiverEntryPoint
import app.alarm.AlarmRescheduleCoroutine
import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.di.AppComponent
import app.analytics.AnalyticsEvent
import app.main.wakeScreen
import app.repository.LockRepository
import app.reservation.ReservedLockManager
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import dagger.hilt.EntryPoints
import eventparams.buildLockParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import pony.tothemoon.core.model.ReservedLock
import app.guard.TimerPrefs

/**
 * Alarm receiver for handling scheduled alarms.
 *
 * This receiver processes alarm events and hands the work to coroutines launched in its own scope.
 * It lazily initializes its dependencies from the injection component and supports Android 12+ exact alarm permissions.
 *
 * Supported actions:
 * - <package>.ALARM_ALERT: User-facing alarm
 * - <package>.REMINDER: Reminder screen
 * - <package>.REACTIVATE: Reactivate a reserved lock
 * - SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED: Handle permission state changes (Android 12+)
 * - BOOT_COMPLETED, MY_PACKAGE_REPLACED, TIMEZONE_CHANGED, TIME_SET: Check the reserved lock again
 *
 * @see AppComponent for dependency injection setup
 */
class AlarmReceiver : BroadcastReceiver() {

    companion object {
        /**
         * Shared by every reminder. With FLAG_UPDATE_CURRENT, a later reminder reuses the same
         * PendingIntent and replaces its reservedLock extra.
         */
        @JvmField
        val DEFAULT_REQUEST_CODE = 0
    }

    /** Lock object for thread-safe lazy initialization of dependencies */
    val lock = Object()

    /** Flag indicating whether dependencies have been initialized */
    @Volatile
    var initialized = false

    /**
     * Assigned only in injectDependencies; reading it before onReceive throws.
     */
    lateinit var lockStore: TimerPrefs

    /** Handles reserved lock operations */
    lateinit var reservedLockManager: ReservedLockManager

    lateinit var repository: LockRepository

    /**
     * Coroutine scope for async operations, lazily initialized.
     */
    val scope: Lazy<CoroutineScope> = lazy { CoroutineScope(SupervisorJob() + Dispatchers.IO) }

    /**
     * Initializes dependencies from the injection component in a thread-safe manner.
     * Uses double-checked locking so the work is done only once.
     *
     * @param context Context used to look up the injection component
     * @param intent Intent that was received
     */
    fun injectDependencies(context: Context, intent: Intent) {
        // Double-checked locking. Because initialized is volatile and set last, a thread that sees
        // true also sees all three fields assigned.
        if (!initialized) {
            synchronized(lock) {
                if (!initialized) {
                    // Throws ClassCastException if the component does not implement both
                    // AlarmReceiverEntryPoint and AppComponent.
                    val appComponent = EntryPoints.get(context.applicationContext, AlarmReceiverEntryPoint::class.java) as AppComponent
                    lockStore = appComponent.repositoryProvider.get() as TimerPrefs
                    repository = appComponent.createRepository()
                    reservedLockManager = appComponent.createLockHelper()
                    initialized = true
                }
            }
        }
    }

    /**
     * Receives and processes alarm broadcasts from the system.
     *
     * Injects dependencies if not already initialized, then handles the action.
     *
     * @param context Application or activity context
     * @param intent Intent containing the action and optional ReservedLock data via "reservedLock" extra
     */
    override fun onReceive(context: Context, intent: Intent) {
        injectDependencies(context, intent)
        // Null when the extra is absent. The three lock actions return early on null, and the
        // other actions never read it.
        val reservedLock = intent.getParcelableExtra<ReservedLock>("reservedLock")

        // Custom actions carry the package name as a prefix, so they are matched by string
        // concatenation.
        if (intent.action == (context.packageName + ".ALARM_ALERT")) {
            reservedLock ?: return
            wakeScreen(context)
            AnalyticsEvent.SET_ONBOARDING_RESERVED_LOCK_TIME
            val params = reservedLock.buildLockParams().toTypedArray()
            val firebase = Firebase.analytics
            val bundle = Bundle()
            // Every parameter value is stored as its string form, whatever its type.
            for (param in params) {
                bundle.putString(param.first, param.second.toString())
            }
            firebase.logEvent("START_SCHEDULED_LOCK", bundle)
            // If the app has no launch intent, nothing after this runs: no notification is
            // cancelled and no coroutine is started.
            val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
            launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP or
                    Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or
                    Intent.FLAG_FROM_BACKGROUND
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(1)
            // The coroutine runs in this receiver's own scope, and onReceive returns without
            // waiting for it.
            scope.value.launch { AlarmFireCoroutine(this@AlarmReceiver, reservedLock, context, launchIntent).invokeSuspend() }
        } else if (intent.action == (context.packageName + ".REMINDER")) {
            reservedLock ?: return
            wakeScreen(context)
            AnalyticsEvent.SET_ONBOARDING_RESERVED_LOCK_TIME
            val params = reservedLock.buildLockParams().toTypedArray()
            val firebase = Firebase.analytics
            val bundle = Bundle()
            for (param in params) {
                bundle.putString(param.first, param.second.toString())
            }
            firebase.logEvent("START_REMINDER", bundle)
            val reminderIntent = Intent(context, ReminderActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP or
                        Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or
                        Intent.FLAG_FROM_BACKGROUND
                putExtra("reservedLock", reservedLock)
            }
            // From Android 10 the activity is started by sending a PendingIntent. FLAG_IMMUTABLE
            // stops the intent from being altered by whoever fills it in.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    DEFAULT_REQUEST_CODE,
                    reminderIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                pendingIntent.send()
            } else {
                context.startActivity(reminderIntent)
            }
        } else if (intent.action == (context.packageName + ".REACTIVATE")) {
            reservedLock ?: return
            scope.value.launch { AlarmLockCoroutine(this@AlarmReceiver, reservedLock).invokeSuspend() }

        }  else if (intent.action == "android.app.action.SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED") {
            val alarmManager = ContextCompat.getSystemService(context, AlarmManager::class.java)
            // canScheduleExactAlarms exists only from API 31, so the SDK check must come first.
            // Alarms are rescheduled only when the permission is granted; on revocation nothing
            // happens.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && alarmManager != null && alarmManager.canScheduleExactAlarms()) {
                scope.value.launch { AlarmRescheduleCoroutine(this@AlarmReceiver).invokeSuspend() }
            }

        } else if (intent.action == Intent.ACTION_BOOT_COMPLETED
            || intent.action == Intent.ACTION_MY_PACKAGE_REPLACED
            || intent.action == Intent.ACTION_TIMEZONE_CHANGED
            || intent.action == Intent.ACTION_TIME_CHANGED
        ) {
            // After a reboot, an app update or a clock or time-zone change, the stored reserved
            // lock is applied again, with the broadcast held (goAsync) until that ends.
            val pending = goAsync()
            scope.value.launch { AlarmCheckCoroutine(this@AlarmReceiver).invokeSuspend() }.invokeOnCompletion { pending.finish() }
        }
    }

    /**
     * Only the first value of the flow is read. When it is null, no lock is applied.
     */
    suspend fun handleReservedLock() {
        val reservedLock = repository.reservedLockFlow().firstOrNull()
        if (reservedLock != null) {
            reservedLockManager.applyLock(reservedLock)
        }
    }
}
