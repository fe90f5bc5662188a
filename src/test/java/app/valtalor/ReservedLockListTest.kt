package app.valtalor

import android.app.AlarmManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.di.AppComponent
import app.di.ReceiverEntryPoint
import app.guard.AppFlagPrefs
import dagger.hilt.EntryPoints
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

/** The reserved-lock tab: the switch and delete set and cancel the locks' alarms (#12). */
@RunWith(RobolectricTestRunner::class)
class ReservedLockListTest {
    private val app = RuntimeEnvironment.getApplication()
    private val component = EntryPoints.get(app, ReceiverEntryPoint::class.java) as AppComponent
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
    private val lock = ReservedLock(
        id = 0, startHour = 9, startMinute = 0, endHour = 10, endMinute = 30, daysOfWeek = setOf(DayOfWeek.MONDAY),
        isEnabled = true, hasReminder = false, hasVibrate = false, isOneTime = false,
    )

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun shown(activity: MainActivity) = views(activity.findViewById(android.R.id.content)!!)

    /** Lets the main looper and the background work run until [done] holds. */
    private fun idleUntil(done: () -> Boolean) {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            if (done()) return
            Thread.sleep(20)
        }
    }

    private fun click(activity: MainActivity, label: String) =
        shown(activity).filterIsInstance<Button>().first { it.text.toString() == label }.performClick()

    private fun startAlarms() = alarms.scheduledAlarms.map { shadowOf(it.operation).savedIntent }
        .filter { it.action == app.packageName + ".ALARM_ALERT" }

    @Test
    fun switchAndDeleteSetAndCancelTheAlarms() {
        runBlocking {
            (component.dataStoreProvider.get() as AppFlagPrefs).saveFlags()
            component.createRepository().addLock(lock)
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().get()
        // At launch the next lock's alarms are released and set again, not left cancelled.
        idleUntil { shown(activity).any { it is Button && it.text == "Later" } && startAlarms().isNotEmpty() }
        assertEquals(1, startAlarms().size)
        click(activity, "Later")
        idleUntil { shown(activity).any { it is Button && it.text == "Reserved lock" } }
        click(activity, "Reserved lock")
        idleUntil { shown(activity).any { it is Button && it.text == "On" } }

        click(activity, "On")
        idleUntil { shown(activity).any { it is Button && it.text == "Off" } }
        assertTrue(startAlarms().isEmpty())

        click(activity, "Off")
        idleUntil { startAlarms().isNotEmpty() }
        assertEquals(1, startAlarms().size)

        click(activity, "Pick")
        idleUntil { shown(activity).any { it is Button && it.text == "Delete picked" } }
        click(activity, "Delete picked")
        idleUntil { shown(activity).none { it is Button && it.text == "Edit" } }
        assertFalse(shown(activity).filterIsInstance<TextView>().any { it.text.startsWith("09:00") })
        assertTrue(startAlarms().isEmpty())
    }
}
