/*
 * Tests AlarmReceiver through the broadcast path: a top-level helper registers the receiver, sends
 * the intent, drains the main looper and the coroutines the receiver launched, and reports whether
 * goAsync held the broadcast until that work ended. The tests take the app's Hilt component to
 * build the repository and timer prefs, store locks through it, then read what the receiver left
 * behind: the stored timer, the activity it started and the next alarm in the shadow AlarmManager.
 */
package pony.tothemoon.core.alarm

import android.app.AlarmManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import app.di.AppComponent
import app.guard.TimerPrefs
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBroadcastPendingResult
import pony.tothemoon.core.model.ReservedLock
import java.time.DayOfWeek

/**
 * Broadcasts [intent] to [receiver] as the system does, waits for the work launched in [scope], and
 * tells whether the broadcast was held (goAsync) until then and finished after.
 */
fun broadcastAndWait(receiver: BroadcastReceiver, scope: CoroutineScope, intent: Intent): Boolean = runBlocking {
    val app = RuntimeEnvironment.getApplication()
    // The receiver is registered at run time with a filter on the intent's action alone, so
    // sendBroadcast reaches it.
    app.registerReceiver(receiver, IntentFilter(intent.action), Context.RECEIVER_NOT_EXPORTED)
    app.sendBroadcast(intent)
    // This idle runs onReceive on the main looper; only then do the coroutines it launches exist
    // to be joined.
    shadowOf(Looper.getMainLooper()).idle()
    // Joins each child job of the receiver's scope, waiting for the work the broadcast launched.
    scope.coroutineContext.job.children.forEach { it.join() }
    // A second idle runs what that finished work posted back to the main thread.
    shadowOf(Looper.getMainLooper()).idle()
    // The result is true only when the receiver called goAsync and its pending result's future is
    // done.
    shadowOf(receiver).wentAsync() && Shadow.extract<ShadowBroadcastPendingResult>(shadowOf(receiver).originalPendingResult).future.isDone
}

@RunWith(RobolectricTestRunner::class)
class AlarmReceiverTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The application is Hilt's generated one, so its component can be cast to AppComponent to
     * reach the repository and timer prefs.
     */
    private val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
    /**
     * Runs from 9:00 to 10:30 on every day of the week, enabled and repeating.
     */
    private val lock = ReservedLock(
        id = 0, startHour = 9, startMinute = 0, endHour = 10, endMinute = 30, daysOfWeek = DayOfWeek.values().toSet(),
        isEnabled = true, hasReminder = false, hasVibrate = false, isOneTime = false,
    )

    /** Delivers [intent] to a new receiver and waits for the work it launched; true when the broadcast was held till then. */
    private fun receive(intent: Intent) = AlarmReceiver().let { broadcastAndWait(it, it.scope.value, intent) }

    /** The lock and trigger minute of the next start alarm. */
    private fun nextStartAlarm(): Pair<Int, Long> {
        // The !! fails the test when no alarm is scheduled.
        val alarm = alarms.nextScheduledAlarm!!
        val intent = shadowOf(alarm.operation).savedIntent
        assertEquals(app.packageName + ".ALARM_ALERT", intent.action)
        // Returns the lock id read back from the parcelable extra, paired with the trigger time in
        // whole minutes, the form the tests compare.
        return intent.getParcelableExtra<ReservedLock>("reservedLock")!!.id to alarm.triggerAtMs / 60_000
    }

    @Test
    fun alarmAlertStartsTheLockAndArmsTheNextStart() = runBlocking {
        // The package manager gets a launcher entry for MainActivity, the component this test
        // expects to be started.
        val launcher = ComponentName(app, "pony.tothemoon.focusguard.MainActivity")
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(launcher)
            addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        // addLock returns the new id, which is copied in with isNew false so that the extra
        // carries the stored lock.
        val saved = lock.copy(id = component.createRepository().addLock(lock), isNew = false)

        receive(Intent(app.packageName + ".ALARM_ALERT").putExtra("reservedLock", saved))

        // From 9:00 to 10:30 is 90 minutes, which is 5,400,000 ms; the !! fails the test if no
        // timer was stored.
        val timer = (component.timerPrefsProvider.get() as TimerPrefs).timerInfoFlow.first()!!
        assertEquals(90 * 60_000L, timer.time)
        assertEquals(launcher, shadowOf(app).nextStartedActivity.component)
        // After firing, a start alarm for this same lock is armed again, at its next trigger
        // minute.
        assertEquals(saved.id to saved.nextTriggerMillis / 60_000, nextStartAlarm())
    }

    @Test
    fun bootCompletedArmsTheEnabledLock() = runBlocking {
        val repository = component.createRepository()
        // This lock is stored but disabled and starts at 8:00 instead of 9:00, so an alarm armed
        // for it would not match the enabled lock's.
        repository.addLock(lock.copy(isEnabled = false, startHour = 8))
        val enabled = lock.copy(id = repository.addLock(lock), isNew = false)

        // The boot broadcast must be held through goAsync until the arming work has finished.
        assertTrue(receive(Intent(Intent.ACTION_BOOT_COMPLETED)))

        assertEquals(enabled.id to enabled.nextTriggerMillis / 60_000, nextStartAlarm())
    }
}
