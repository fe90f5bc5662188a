/*
 * Launches the main activity under Robolectric and walks it through onboarding, home, navigation,
 * back handling and the service binding. The helpers flatten the content view into views, read
 * their texts, and click buttons by exact label, idling the looper for two seconds after each
 * click so posted work and animations settle. Most tests that expect the home screen first store
 * the flags through the DataStore provider, reached via the Hilt entry point, and then launch. The
 * other tests start on a fresh install and step through onboarding.
 */
package pony.tothemoon.focusguard

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.di.AppComponent
import app.di.ReceiverEntryPoint
import android.net.Uri
import app.guard.AppFlagPrefs
import app.model.serial.ReservedLockFactory
import pony.tothemoon.core.model.TimerInfo
import services.waitUntil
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
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowSettings
import java.time.Duration

/** MainActivity starts and shows onboarding or the home tabs. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * `idleFor` advances the looper's clock by two seconds and runs every task that falls due on
     * the way.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /**
     * Pre-order flattening of a view tree; views that are not groups contribute only themselves.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Buttons are TextViews, so their labels are included as well.
     */
    private fun texts(activity: MainActivity) =
        views(activity.findViewById<View>(android.R.id.content)!!).filterIsInstance<TextView>().map { it.text.toString() }

    private fun click(activity: MainActivity, label: String) {
        // `first` throws if no Button has exactly this label, which makes a missing screen fail
        // the test here.
        views(activity.findViewById<View>(android.R.id.content)!!).filterIsInstance<Button>().first { it.text.toString() == label }.performClick()
        idle()
    }

    /**
     * The looper's clock is set to wall time before the activity reads any time.
     */
    private fun launch() = services.phoneClock().let { Robolectric.buildActivity(MainActivity::class.java).create().start().resume().get().also { idle() } }

    @Test
    fun firstLaunchRunsOnCreateAndOpensOnboarding() {
        val activity = launch()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // onCreate ran to its end: lock service bound, screen-off receiver registered, back callback added.
        assertFalse(app.boundServiceConnections.isEmpty())
        assertTrue(app.registeredReceivers.any { it.intentFilter.hasAction(Intent.ACTION_SCREEN_OFF) })
        assertTrue(activity.onBackPressedDispatcher.hasEnabledCallbacks())
        // Every launch is first met by a screen with a "Later" button.
        click(activity, "Later")
        click(activity, "Start")
        assertTrue(texts(activity).any { it.startsWith("Lock now: pick a time") })
    }

    @Test
    fun destroyedActivityUnbindsTheLockService() {
        // `setup()` adds the visible step to create, start and resume.
        val controller = services.phoneClock().let { Robolectric.buildActivity(MainActivity::class.java).setup() }
        idle()
        controller.pause().stop().destroy()
        // Destroying the activity leaves no bound connection behind.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).boundServiceConnections.isEmpty())
    }

    @Test
    fun firstRunThroughOnboardingReachesHomeOnTheResumedActivity() {
        // The permissions granted, the permission page moves on by itself.
        ShadowSettings.setCanDrawOverlays(true)
        // With both permissions already granted, the onboarding permission page advances on its
        // own, so the clicks below skip it.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val activity = launch()
        for (label in listOf("Later", "Start", "Next", "Next", "Save")) click(activity, label)
        // The lock is saved on the database's thread, then the finish page shows for two seconds.
        waitUntil { idle(); texts(activity).containsAll(listOf("Lock now", "Reserved lock", "Settings")) }
    }

    /**
     * The timeout turns a hang in the calls below into a failure instead of a stuck run.
     */
    @Test(timeout = 20_000)
    fun theDayCheckAnswersWhileOnboardingsEndIsSaved() {
        val activity = launch()
        // The flag's edit, begun on the main thread, waits in the store's writer for that thread.
        activity.viewModel.dismissOnboarding()
        // Half a second of real time lets the flag's write start on the store's thread before the
        // check.
        Thread.sleep(500)
        assertFalse(activity.viewModel.isLockEnabled())
    }

    @Test
    fun onboardedLaunchOpensHomeAndTheBarSwitchesTabs() {
        val app = RuntimeEnvironment.getApplication() as FocusGuardApp
        val component = EntryPoints.get(app, ReceiverEntryPoint::class.java) as AppComponent
        // Storing the flags first makes this launch a returning one, so it lands on the home tabs.
        runBlocking { (component.dataStoreProvider.get() as AppFlagPrefs).saveFlags() }
        val activity = launch()
        click(activity, "Later")
        assertFalse(texts(activity).contains("Put your phone away and focus."))
        assertFalse(texts(activity).contains("Add reserved lock"))
        click(activity, "Reserved lock")
        assertTrue(texts(activity).contains("Add reserved lock"))
    }

    @Test
    fun systemBackLeavesAPushedRouteThenTheApp() {
        val app = RuntimeEnvironment.getApplication() as FocusGuardApp
        val component = EntryPoints.get(app, ReceiverEntryPoint::class.java) as AppComponent
        runBlocking { (component.dataStoreProvider.get() as AppFlagPrefs).saveFlags() }
        val activity = launch()
        // A pushed route above home, which the first back press should remove.
        activity.navController!!.navigate("white_app_setting")
        idle()
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        // Home is registered with a destination argument, so its route is the pattern and not the
        // filled-in path.
        assertEquals("home/{destination}", activity.navController!!.currentBackStackEntry!!.destination.route)
        assertFalse(activity.isFinishing)
        // On home, with no timer running, the activity's own callback closes it.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun eachRouteOfTheRootGraphOpens() {
        val activity = launch()
        // Each TimerInfo's string form is placed straight into the routes below.
        val timer = TimerInfo(minute = 5)
        // `Uri.encode("[]")` passes an empty list as a path segment; a raw bracket would not match
        // the route.
        val routes = listOf(
            "home/reserved_lock", "preview_setting", "app_lock/$timer", "app_lock_setting/" + Uri.encode("[]"),
            "editor/${ReservedLockFactory.createLock()}/PHONE", "emergency_dismiss_setting", "white_app_setting",
            "prevent_edit_setting", "premium_purchase/settings", "lock_finish/NORMAL/$timer", "onboarding",
        )
        for (route in routes) {
            activity.navController!!.navigate(route)
            idle()
            // A timer that never started (startAt 0) has run out: the app lock ends at lock_finish.
            val shown = if (route.startsWith("app_lock/")) "lock_finish" else route.substringBefore('/')
            // Its end clears the stored timer first (DataStore answers on its own thread).
            repeat(50) { if (!activity.navController!!.currentBackStackEntry!!.destination.route!!.startsWith(shown)) { Thread.sleep(10); idle() } }
            // The route doubles as the failure message, so a failing entry names itself.
            assertTrue(route, activity.navController!!.currentBackStackEntry!!.destination.route!!.startsWith(shown))
            // At least one non-blank text shows the destination drew something.
            assertTrue(route, texts(activity).any { it.isNotBlank() })
        }
    }
}
