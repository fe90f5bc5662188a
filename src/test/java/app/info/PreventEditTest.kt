/*
 * Runs MainActivity with locks written straight into the component's repository. It checks the
 * prevent-edit rules through button labels, the latest toast and the navController's current
 * route. Here idle is ten rounds of 300 ms of looper time, each followed by 30 ms of real sleep,
 * so background store work can land between rounds.
 */
package app.info

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.di.AppComponent
import app.di.ReceiverEntryPoint
import app.guard.AppFlagPrefs
import app.guard.AppSettings
import app.model.serial.LockCategory
import dagger.hilt.EntryPoints
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import pony.tothemoon.core.model.ReservedLock
import pony.tothemoon.focusguard.MainActivity
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalTime

/** Prevent editing: the setting's gate, and a period that keeps a lock from edits until its start. */
@RunWith(RobolectricTestRunner::class)
class PreventEditTest {
    private val component = EntryPoints.get(RuntimeEnvironment.getApplication(), ReceiverEntryPoint::class.java) as AppComponent

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun buttons(activity: MainActivity) = views(activity.findViewById(android.R.id.content)!!).filterIsInstance<Button>()

    private fun idle() {
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); Thread.sleep(30) }
    }

    private fun launch(): MainActivity {
        // Saves the flags before every launch, so each test's main screen starts from the same
        // stored flags.
        runBlocking { (component.dataStoreProvider.get() as AppFlagPrefs).saveFlags() }
        return Robolectric.buildActivity(MainActivity::class.java).create().start().resume().get().also { idle() }
    }

    /** An every-day lock starting [minutes] from now (negative: it started that long ago). */
    private fun lockIn(minutes: Long): ReservedLock {
        // Times wrap at midnight: at 23:40, lockIn(30) starts at 00:10 and ends at 01:10, with the
        // end keeping the start's minute.
        val start = LocalTime.now().plusMinutes(minutes)
        return ReservedLock(
            id = 0, startHour = start.hour, startMinute = start.minute, endHour = start.plusHours(1).hour, endMinute = start.minute,
            daysOfWeek = DayOfWeek.values().toSet(), isEnabled = true, hasReminder = false, hasVibrate = false, isOneTime = false,
        )
    }

    @Test
    fun withoutPremiumTheSwitchTellsAndOpensThePremiumPage() {
        val activity = launch()
        activity.navController!!.navigate("prevent_edit_setting")
        idle()
        // The period card (SharedUtils.ImportCta) shows the setting off.
        assertTrue(buttons(activity).any { it.text == "Period before a lock starts: Off" })
        // Without premium, clicking the OFF switch does not turn the setting on. It shows the
        // toast and moves to the premium route instead.
        buttons(activity).first { it.text == "OFF" }.performClick()
        idle()
        assertEquals("Preventing edits comes with premium.", ShadowToast.getTextOfLatestToast())
        assertEquals("premium_purchase/{from}", activity.navController!!.currentDestination!!.route)
    }

    @Test
    fun aLockWithinThePeriodRefusesEditsUntilItsStart() {
        // The test relies on the list showing the locks in this order: Edit [0] belongs to the
        // lock 30 minutes away, Edit [1] to the lock that has already started.
        runBlocking {
            component.createRepository().addLock(lockIn(30))
            // This one started two minutes ago: its period ended at its start.
            component.createRepository().addLock(lockIn(-2))
        }
        val activity = launch()
        // Set after the start's entitlement refresh, which resets the period for a user without premium.
        runBlocking { (component.sessionProvider.get() as AppSettings).resetMode(LockCategory.ONE_HOUR) }
        activity.navController!!.navigate("home/reserved_lock")
        idle()
        buttons(activity).filter { it.text == "Edit" }[0].performClick()
        idle()
        // The edit is refused: a notice button beginning with that text shows and the route stays
        // on home.
        assertTrue(buttons(activity).any { it.text.startsWith("While a reserved lock") })
        assertEquals("home/{destination}", activity.navController!!.currentDestination!!.route)
        buttons(activity).filter { it.text == "Edit" }[1].performClick()
        idle()
        // The started lock is not held, so its Edit opens a route beginning with editor/.
        assertTrue(activity.navController!!.currentDestination!!.route!!.startsWith("editor/"))
    }
}
