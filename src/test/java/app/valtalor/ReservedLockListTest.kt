/*
 * Launches the real activity over a stored lock and checks, through the shadow AlarmManager, which
 * start alarms exist after launch, switching, deleting and editor saves. The shared fields hold
 * the application, the Hilt component, the alarm shadow and a repeating lock on Monday from 09:00
 * to 10:30. Helpers flatten the view tree, click buttons by exact text, and poll with idleUntil,
 * since storage work does not finish within one looper pass. Each test saves the flags first,
 * seeds data, then builds the activity.
 */
package app.valtalor

import android.app.AlarmManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.TimePicker
import app.di.AppComponent
import app.di.ReceiverEntryPoint
import app.guard.AppFlagPrefs
import app.guard.TimerPrefs
import dagger.hilt.EntryPoints
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pony.tothemoon.core.model.ReservedLock
import pony.tothemoon.focusguard.MainActivity
import java.time.DayOfWeek
import java.time.Duration

/** The reserved-lock tab: the switch and delete set and cancel the locks' alarms. */
@RunWith(RobolectricTestRunner::class)
class ReservedLockListTest {
    private val app = RuntimeEnvironment.getApplication()
    private val component = EntryPoints.get(app, ReceiverEntryPoint::class.java) as AppComponent
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
    /**
     * The id 0 is replaced in the editor test by the value addLock returns.
     */
    private val lock = ReservedLock(
        id = 0, startHour = 9, startMinute = 0, endHour = 10, endMinute = 30, daysOfWeek = setOf(DayOfWeek.MONDAY),
        isEnabled = true, hasReminder = false, hasVibrate = false, isOneTime = false,
    )

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun shown(activity: MainActivity) = views(activity.findViewById(android.R.id.content)!!)

    /** Lets the main looper and the background work run until [done] holds. */
    private fun idleUntil(done: () -> Boolean) {
        // Runs up to 50 rounds of 200 ms looper time plus a 20 ms real sleep. If done never holds,
        // it returns quietly and the next assertion reports the failure.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            if (done()) return
            Thread.sleep(20)
        }
    }

    private fun click(activity: MainActivity, label: String) =
        shown(activity).filterIsInstance<Button>().first { it.text.toString() == label }.performClick()

    /**
     * Recovers each alarm's Intent from its PendingIntent and keeps only actions equal to the
     * package name plus ".ALARM_ALERT". Alarms with other actions, such as reminders, are not
     * counted.
     */
    private fun startAlarms() = alarms.scheduledAlarms.map { shadowOf(it.operation).savedIntent }
        .filter { it.action == app.packageName + ".ALARM_ALERT" }

    @Test
    fun switchAndDeleteSetAndCancelTheAlarms() {
        runBlocking {
            (component.dataStoreProvider.get() as AppFlagPrefs).saveFlags()
            component.createRepository().addLock(lock)
            // The lock that was to start a minute ago never did.
            (component.timerPrefsProvider.get() as TimerPrefs).setNextLockTime(System.currentTimeMillis() - 60_000)
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().get()
        // At launch the missed lock is told, and the next lock's alarms are set again, not left cancelled.
        idleUntil { shown(activity).any { it is Button && it.text == "Later" } && startAlarms().isNotEmpty() }
        assertTrue(shown(activity).filterIsInstance<TextView>().any { it.text == "Reserved lock missed" })
        // The lock repeats only on Monday, so exactly one next start is expected.
        assertEquals(1, startAlarms().size)
        click(activity, "Later")
        idleUntil { shown(activity).any { it is Button && it.text == "Reserved lock" } }
        click(activity, "Reserved lock")
        idleUntil { shown(activity).any { it is Button && it.text == "ON" } }

        // The switch's label shows its current state. Pressing ON turns the lock off and must
        // cancel its start alarm; pressing OFF later must set exactly one again.
        click(activity, "ON")
        idleUntil { shown(activity).any { it is Button && it.text == "OFF" } }
        assertTrue(startAlarms().isEmpty())

        click(activity, "OFF")
        idleUntil { startAlarms().isNotEmpty() }
        assertEquals(1, startAlarms().size)

        // Pick enters selection; Delete picked removes the lock, after which no Edit button, no
        // 09:00 row and no start alarm may remain.
        click(activity, "Pick")
        idleUntil { shown(activity).any { it is Button && it.text == "Delete picked" } }
        click(activity, "Delete picked")
        idleUntil { shown(activity).none { it is Button && it.text == "Edit" } }
        assertFalse(shown(activity).filterIsInstance<TextView>().any { it.text.startsWith("09:00") })
        assertTrue(startAlarms().isEmpty())
    }

    @Test
    fun editorSaveWithANewStartRearmsTheLock() {
        val saved = runBlocking {
            (component.dataStoreProvider.get() as AppFlagPrefs).saveFlags()
            // The returned id and isNew = false make the lock passed to the editor match the
            // stored row.
            lock.copy(id = component.createRepository().addLock(lock), isNew = false)
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().get()
        idleUntil { startAlarms().isNotEmpty() }
        // The route carries the lock's string form, which the data test decodes with Uri.decode
        // and the JSON serializer.
        activity.navController!!.navigate("editor/$saved/PHONE")
        idleUntil { shown(activity).any { it is Button && it.text == "Start 09:00" } }
        click(activity, "Start 09:00")
        idleUntil { shown(activity).any { it is TimePicker } }
        // With the minutes still 0, the lock runs from 11:00 to 10:30 and wraps to the next day:
        // 23 h 30 min, the length waited for next.
        shown(activity).filterIsInstance<TimePicker>().first().hour = 11
        // A changed lock of more than an hour is saved once that is confirmed; the confirm bar
        // saves the lock it shows.
        idleUntil { shown(activity).any { it is TextView && it.text == "23 h 30 min" } }
        // This Save only brings up the over-an-hour confirmation, because the new length exceeds
        // an hour.
        click(activity, "Save")
        idleUntil { shown(activity).any { it is TextView && it.text == "This lock lasts more than an hour." } }
        // Two Save buttons are now shown; last takes the one later in depth-first order.
        shown(activity).filterIsInstance<Button>().last { it.text.toString() == "Save" }.performClick()
        // Expected and scheduled starts are both cut to whole minutes, since trigger times carry
        // the current sub-minute part.
        val moved = saved.copy(startHour = 11).nextTriggerMillis / 60_000
        val starts = { alarms.scheduledAlarms.filter { shadowOf(it.operation).savedIntent.action == app.packageName + ".ALARM_ALERT" }.map { it.triggerAtMs / 60_000 } }
        // The list must hold exactly the moved start, so the old 09:00 alarm has to be cancelled
        // as well as the new one set.
        idleUntil { starts() == listOf(moved) }
        assertEquals(listOf(moved), starts())
    }

    @Test
    fun confirmBarSavesAValidLock() {
        runBlocking { (component.dataStoreProvider.get() as AppFlagPrefs).saveFlags() }
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().get()
        idleUntil { activity.navController?.currentBackStackEntry != null }
        // With the start at 09:00, an end at 09:30 gives the 30 min length awaited next.
        activity.navController!!.navigate("editor/${lock.copy(endHour = 9, endMinute = 30)}/PHONE")
        // The bar tells the lock's length; its Save enables and saves the new lock, and the editor closes.
        idleUntil { shown(activity).any { it is TextView && it.text == "30 min" } }
        click(activity, "Save")
        val stored = { runBlocking { component.createRepository().observeLocks().first() } }
        idleUntil { stored().isNotEmpty() }
        // Only the end fields are checked, as proof that the lock from the route was the one
        // stored.
        assertEquals(listOf(9 to 30), stored().map { it.endHour to it.endMinute })
        assertTrue(stored().single().isEnabled)
        // The !! calls throw if there is no current destination or it has no route.
        assertFalse(activity.navController!!.currentDestination!!.route!!.startsWith("editor/"))
    }

    @Test
    fun daysDialogPresetsAndDaysSetTheLocksDays() {
        runBlocking { (component.dataStoreProvider.get() as AppFlagPrefs).saveFlags() }
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().get()
        idleUntil { activity.navController?.currentBackStackEntry != null }
        activity.navController!!.navigate("editor/$lock/PHONE")
        idleUntil { shown(activity).any { it is Button && it.text == "Days" } }
        // Each label shows the control's current state. "Weekend: off" turns Saturday and Sunday
        // on, and "Sun: on" turns Sunday off again. That leaves Monday from the lock plus
        // Saturday.
        for (label in listOf("Days", "Weekend: off", "Sun: on", "Confirm")) {
            click(activity, label)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        assertTrue(shown(activity).filterIsInstance<TextView>().any { it.text == "Mon, Sat" })
    }
}
