/*
 * Runs the home tab's timer lock from start to finish with the real lock service bound to the
 * activity. `startLock` sets the clock, the permission and the stored settings, creates the
 * service and routes the activity's bind to that instance. It then launches the activity, clicks
 * through the given labels and waits for the overlay's countdown. The tests then pass time on the
 * looper clock one second at a time and read the countdown from the service's windows.
 * `endProcess` cancels the service's static timers after each test so none carries over into the
 * next.
 */
package services

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.NumberPicker
import app.di.AppComponent
import app.di.ReceiverEntryPoint
import app.guard.AppFlagPrefs
import app.guard.AppSettings
import dagger.hilt.EntryPoints
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import pony.tothemoon.feature.timer.LockScreenService
import pony.tothemoon.focusguard.FocusGuardApp
import pony.tothemoon.focusguard.MainActivity
import java.time.Duration

/** Sets the looper's clock, which the app's timer reads, to the wall time, as on a phone. */
fun phoneClock() = SystemClock.setCurrentTimeMillis(System.currentTimeMillis())

/** The timer lock from the home tab, with the lock service bound as the phone would. */
@RunWith(RobolectricTestRunner::class)
class TimerLockTest {
    // Read fresh on each use, the same as `activity` below.
    private val app get() = RuntimeEnvironment.getApplication() as FocusGuardApp
    // Set only by `startLock`; every test calls it before touching the service.
    private lateinit var service: LockScreenService
    private lateinit var activityController: org.robolectric.android.controller.ActivityController<MainActivity>
    // Follows `activityController`, so after a test replaces the controller this returns the new
    // activity.
    private val activity get() = activityController.get()
    // The overlay windows the service has added through its own window manager.
    private val windows get() = Shadow.extract<ShadowWindowManagerImpl>(service.windowManager).views

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    // Clicks the first Button with exactly this label under `root`, which is the activity's window
    // or an overlay; `first` throws if none matches.
    private fun click(root: View, label: String) {
        views(root).filterIsInstance<Button>().first { it.text.toString() == label }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lets [seconds] pass on the looper's clock, second by second. */
    private fun pass(seconds: Int) = repeat(seconds) {
        // One looper second per step, so the countdown ticks once per step; the short sleep lets
        // work on other threads catch up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(2)
    }

    // The countdown is the one hh:mm:ss text across all overlay windows; this throws while no
    // overlay, or more than one such text, is shown.
    private fun countdown() = windows.flatMap { texts(it) }.single { it.matches(Regex("\\d\\d:\\d\\d:\\d\\d")) }

    /** Starts a [minutes]-long lock from the home tab: the picker's wheels set to the time [minutes] from now. */
    private fun startLock(minutes: Int, emergencyDismiss: Boolean = false) = startLock(emergencyDismiss, "Lock until…") {
        // The clock stands on a whole minute, the minute wheel's step here.
        val now = (System.currentTimeMillis() / 60_000 + 1) * 60_000
        SystemClock.setCurrentTimeMillis(now)
        // The target uses the default time zone, like the pickers: 12:35 plus 15 minutes gives
        // hour 12 and minute 50.
        val until = java.util.Calendar.getInstance().apply { timeInMillis = now + minutes * 60_000L }
        // The first two pickers in tree order are taken as the hour wheel and then the minute
        // wheel.
        val (hours, minuteWheel) = views(activity.window.decorView).filterIsInstance<NumberPicker>()
        // Calling the listener directly passes the old and new values just as turning the wheel
        // would.
        shadowOf(hours).onValueChangeListener.onValueChange(hours, hours.value, until.get(java.util.Calendar.HOUR_OF_DAY))
        shadowOf(minuteWheel).onValueChangeListener.onValueChange(minuteWheel, minuteWheel.value, until.get(java.util.Calendar.MINUTE))
        shadowOf(Looper.getMainLooper()).idle()
        // Save the picked time, start the lock, then confirm it.
        click(activity.window.decorView, "Save")
        click(activity.window.decorView, "Start lock")
        click(activity.window.decorView, "OK")
    }

    // Clicks the labels in order after "Later", runs `then`, and waits for an overlay with a
    // countdown only if at least one label was given, so a call with no labels stops on the home
    // tab.
    private fun startLock(emergencyDismiss: Boolean, vararg clicks: String, then: () -> Unit = {}) {
        phoneClock()
        ShadowSettings.setCanDrawOverlays(true)
        val component = EntryPoints.get(app, ReceiverEntryPoint::class.java) as AppComponent
        runBlocking { (component.dataStoreProvider.get() as AppFlagPrefs).saveFlags() }
        runBlocking { (component.appSettingsProvider.get() as AppSettings).setEmergencyDismissAvailable(emergencyDismiss) }
        service = Robolectric.buildService(LockScreenService::class.java).create().get()
        // Makes the activity's bind to `LockScreenService` return this instance's binder, so the
        // activity drives the same service the test reads.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, LockScreenService::class.java), service.onBind(Intent()))
        activityController = Robolectric.buildActivity(MainActivity::class.java).create().start().resume()
        // The launch finishes asynchronously, so the test polls until the "Later" button exists.
        waitUntil { views(activity.window.decorView).any { it is Button && it.text == "Later" } }
        click(activity.window.decorView, "Later")
        for (label in clicks) click(activity.window.decorView, label)
        then()
        // A text containing ':' means the countdown has been drawn in the single overlay window.
        if (clicks.isNotEmpty()) waitUntil { windows.isNotEmpty() && texts(windows.single()).any { it.contains(':') } }
    }

    /** The service's statics outlive a test in this JVM, as they would not outlive the phone's process. */
    @After
    fun endProcess() {
        // Cancelling these keeps a tick from the old service from running in the next test.
        LockScreenService.timer?.cancel()
        LockScreenService.countdown?.cancel()
        LockScreenService.sharedHelper = null
    }

    @Test
    fun lockCountsDownWithTheClockThenOpensTheFinishScreen() {
        startLock(15)
        // The clock stands on a whole minute, so the countdown starts at exactly 15 minutes.
        assertEquals("00:15:00", countdown())
        // Its setting is off: the lock screen offers no emergency dismiss.
        assertTrue(texts(windows.single()).none { it == "Emergency dismiss" })
        pass(60)
        waitUntil { countdown() == "00:14:00" }
        // The remaining 14 minutes, or 840 seconds, run out the lock.
        pass(14 * 60)
        waitUntil { windows.isEmpty() && activity.navController!!.currentDestination!!.route!!.startsWith("lock_finish") }
        // The stored timer is cleared once the lock ends.
        assertNull(runBlocking { service.timerPreference.timerInfoFlow.first() })
        // The celebration, then the finish screen, whose close button goes home.
        assertTrue(texts(activity.window.decorView).contains("Well done! You stayed focused."))
        // Three seconds carry the celebration over to the finish screen.
        pass(3)
        waitUntil { texts(activity.window.decorView).contains("You stayed focused for 0 h 15 min 0 s") }
        click(activity.window.decorView, "Close")
        assertTrue(activity.navController!!.currentDestination!!.route!!.startsWith("home"))
    }

    @Test
    fun tryForOneMinuteLocksThePhoneForAMinute() {
        startLock(false, "Try for 1 minute", "The whole phone", "Start the try", "OK")
        assertEquals("00:01:00", countdown())
        pass(60)
        waitUntil { windows.isEmpty() && activity.navController!!.currentDestination!!.route!!.startsWith("lock_finish") }
    }

    @Test
    fun withoutTheOverlayPermissionStartLockAsksForIt() {
        // With no labels this stops on the home tab; the permission is then taken away before the
        // lock is started.
        startLock(false)
        ShadowSettings.setCanDrawOverlays(false)
        for (label in listOf("Lock until…", "Save", "Start lock")) click(activity.window.decorView, label)
        // The permission prompt replaces the confirmation, so no OK is shown.
        assertTrue(texts(activity.window.decorView).contains("Display over other apps") && texts(activity.window.decorView).none { it == "OK" })
        click(activity.window.decorView, "Allow")
        assertEquals(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).nextStartedActivity.action)
        // Neither an overlay nor a saved timer exists while the permission is missing.
        assertTrue(windows.isEmpty() && runBlocking { service.timerPreference.timerInfoFlow.first() } == null)
        // Granted in settings: back in the app, it is asked for no more, and Start lock goes on to confirm.
        ShadowSettings.setCanDrawOverlays(true)
        // Pausing and resuming stands for the return from the settings screen, where the
        // permission is checked again.
        activityController.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(activity.window.decorView).none { it == "Display over other apps" })
        click(activity.window.decorView, "Start lock")
        assertTrue(texts(activity.window.decorView).contains("OK"))
    }

    @Test
    fun screenOffBackAndARestartKeepTheLock() {
        startLock(15)
        // Neither the screen turning off nor the back press may end or finish anything.
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        activity.onBackPressedDispatcher.onBackPressed()
        pass(5)
        // Five seconds after 00:15:00.
        waitUntil { countdown() == "00:14:55" }
        assertTrue(!activity.isFinishing && runBlocking { service.timerPreference.timerInfoFlow.first() }!!.hasTimeLeft)
        // The app is stopped and started again: the running lock still shows.
        activityController.pause().stop().destroy()
        activityController = Robolectric.buildActivity(MainActivity::class.java).create().start().resume()
        pass(5)
        // The service's countdown carries on across the restart, five more seconds later.
        waitUntil { countdown() == "00:14:50" }
    }

    @Test
    fun emergencyDismissSwitchIsStored() {
        startLock(false)
        for (label in listOf("Settings", "Emergency dismiss", "OFF")) click(activity.window.decorView, label)
        // Turning it on shows the interstitial first (the ad stand-in's placeholder); closing it saves.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The dialog has its own window, so the click searches that window's views.
        click(ShadowDialog.getLatestDialog().window!!.decorView, "Close")
        val settings = (EntryPoints.get(app, ReceiverEntryPoint::class.java) as AppComponent).appSettingsProvider.get() as AppSettings
        // Both the stored value and the switch's label must show the setting as on.
        waitUntil { runBlocking { settings.emergencyDismissAvailableFlow.first() } && texts(activity.window.decorView).contains("ON") }
    }

    @Test
    fun lockScreenOpensPhoneAndComesBackWhenTheAppIsShownAgain() {
        startLock(15)
        click(windows.single(), "Phone")
        assertEquals(Intent.ACTION_DIAL, shadowOf(app).nextStartedActivity.action)
        // The overlay gives way to the dialer, then covers the app again when it comes back.
        assertEquals(0, service.layoutParams.width)
        // Stopping and starting the activity brings the app to the front again.
        activityController.stop().start()
        waitUntil { service.layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT }
    }

    @Test
    fun emergencyDismissEndsTheLockOnlyThroughItsTapsWhileItsSettingIsOn() {
        startLock(15, emergencyDismiss = true)
        waitUntil { texts(windows.single()).contains("Emergency dismiss") }
        click(windows.single(), "Emergency dismiss")
        // 99 of the 100 taps leave one more to go.
        repeat(99) { click(windows.single(), "Tap") }
        assertTrue(texts(windows.single()).contains("Tap 1 more times to end the lock"))
        click(windows.single(), "Keep the lock")
        click(windows.single(), "Emergency dismiss")
        // Had the count carried over from before Keep the lock, the first tap here would end the
        // lock, and the next click would find no overlay window and throw.
        repeat(100) { click(windows.single(), "Tap") }
        waitUntil { windows.isEmpty() && activity.navController!!.currentDestination!!.route!!.startsWith("lock_finish") }
        assertNull(runBlocking { service.timerPreference.timerInfoFlow.first() })
    }
}
