/*
 * Drives MainActivity under Robolectric through the app lock flows: picking apps, saving them,
 * starting a lock from the lock tab, and a timer's run to its finish. Four launcher apps are
 * installed before each test. Screens are reached by navigating the activity's navController or by
 * clicking buttons found by exact label. Results are read from the Hilt component's stores or from
 * the service intents the app started. Lists, navigation and store writes finish asynchronously,
 * so most steps poll up to a fixed count, sleeping and idling between tries; a poll that runs out
 * does not fail by itself, the assertion after it does.
 */
package app.applock

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.di.AppComponent
import app.di.ReceiverEntryPoint
import app.guard.AppFlagPrefs
import app.guard.AppSettings
import app.guard.TimerPrefs
import app.model.serial.LockMode
import pony.tothemoon.app_lock.AppLockService
import pony.tothemoon.core.model.AppInfo
import pony.tothemoon.core.model.TimerInfo
import dagger.hilt.EntryPoints
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSettings
import pony.tothemoon.focusguard.FocusGuardApp
import pony.tothemoon.focusguard.MainActivity
import java.time.Duration

/** The app lock: the pick screen (app_lock_setting/{apps}) with its free-user cap and save; the run and its end. */
@RunWith(RobolectricTestRunner::class)
class AppLockPickTest {
    private val app get() = RuntimeEnvironment.getApplication() as FocusGuardApp
    private val component get() = EntryPoints.get(app, ReceiverEntryPoint::class.java) as AppComponent

    /**
     * Flattens a view tree depth-first, parent before its children, so text and button lookups see
     * every view under the content root.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun texts(activity: MainActivity) =
        views(activity.findViewById<View>(android.R.id.content)!!).filterIsInstance<TextView>().map { it.text.toString() }

    /**
     * Moves the main looper's clock forward two seconds, running posted work and any delayed
     * frames that fall within that time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun click(activity: MainActivity, label: String) {
        // first throws when no button has exactly this label, which fails the test at the click.
        views(activity.findViewById<View>(android.R.id.content)!!).filterIsInstance<Button>().first { it.text.toString() == label }.performClick()
        idle()
    }

    @Before
    fun launcherApps() {
        val pm = shadowOf(app.packageManager)
        for (label in listOf("Alpha", "Bravo", "Charlie", "Delta")) {
            val info = ApplicationInfo().apply { packageName = "com.example.${label.lowercase()}"; nonLocalizedLabel = label }
            pm.installPackage(PackageInfo().apply { packageName = info.packageName; applicationInfo = info })
            // Registers each app under the MAIN/LAUNCHER intent, so a launcher query returns all
            // four.
            pm.addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), ResolveInfo().apply {
                activityInfo = ActivityInfo().apply { packageName = info.packageName; name = "Main"; applicationInfo = info }
            })
        }
        // Runs blocking so the flags are stored before any activity is built.
        runBlocking { (component.dataStoreProvider.get() as AppFlagPrefs).saveFlags() }
    }

    private fun openPicker(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().get()
        idle()
        // The route's argument is an encoded "[]", so the picker opens with no app checked.
        activity.navController!!.navigate("app_lock_setting/" + Uri.encode("[]"))
        // Waits up to 20 rounds of 50 ms plus an idle, stopping once a text starting with Alpha
        // shows the list has loaded.
        repeat(20) { if (texts(activity).none { it.startsWith("Alpha") }) { Thread.sleep(50); idle() } }
        return activity
    }

    @Test
    fun aFreeUserCannotPickAFourthApp() {
        val activity = openPicker()
        // Clicks the four unchecked labels in order. The click on Delta is refused, so Delta stays
        // "[ ]" and the count stays at 3.
        for (name in listOf("Alpha", "Bravo", "Charlie", "Delta")) click(activity, "$name [ ]")
        assertTrue(texts(activity).contains("Free users can lock up to 3 apps."))
        assertTrue(texts(activity).containsAll(listOf("Charlie [x]", "Delta [ ]", "3 selected")))
    }

    private fun saveTwo(activity: MainActivity) {
        // The network is set only here, after the picker has opened, so that the free user's save
        // reaches the rewarded-ad gate.
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        click(activity, "Alpha [ ]")
        click(activity, "Bravo [ ]")
        // A free user's save goes through the rewarded-ad gate: the ad stand-in's placeholder ad,
        // watched and closed, then the save.
        click(activity, "Save")
        // Closing the ad's dialog lets the save go on and navigate back to the home route.
        views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<Button>().first { it.text == "Close" }.performClick()
        idle()
        repeat(20) { if (activity.navController!!.currentBackStackEntry!!.destination.route != "home/{destination}") { Thread.sleep(50); idle() } }
        assertEquals("home/{destination}", activity.navController!!.currentBackStackEntry!!.destination.route)
    }

    @Test
    fun savingStoresTheChosenApps() {
        val activity = openPicker()
        saveTwo(activity)
        // The save runs on a background dispatcher: wait for the store to have it.
        fun saved() = runBlocking { (component.appSettingsProvider.get() as AppSettings).blackAppsFlow.first() }.map { it.packageName }
        // Up to 40 rounds. The expected order, Alpha then Bravo, is the order in which they were
        // clicked.
        repeat(40) { if (saved().isEmpty()) { Thread.sleep(50); idle() } }
        assertEquals(listOf("com.example.alpha", "com.example.bravo"), saved())
    }

    @Test
    fun appsPickedFromTheLockTabGoWithItsStart() {
        // Grants the draw-over-other-apps permission before the activity launches, ahead of the
        // lock start below.
        ShadowSettings.setCanDrawOverlays(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().get()
        idle()
        click(activity, "Chosen apps")
        repeat(20) { if (texts(activity).none { it.startsWith("Alpha") }) { Thread.sleep(50); idle() } }
        saveTwo(activity)
        // Back on the tab, the chosen apps are still what it locks.
        assertTrue(texts(activity).contains("[Chosen apps]"))
        // Each click idles two seconds before the next label is looked up, so whatever the
        // previous click opened can show its button.
        for (label in listOf("Lock until…", "Save", "Start lock", "OK")) click(activity, label)
        repeat(40) { if (!activity.navController!!.currentBackStackEntry!!.destination.route!!.startsWith("app_lock/")) { Thread.sleep(20); idle() } }
        // Takes started service intents one by one until it reaches the app lock service.
        // nextStartedService returns null when none are left, which ends the sequence, and then
        // first throws.
        val service = generateSequence { shadowOf(app).nextStartedService }.first { it.component!!.className == AppLockService::class.java.name }
        assertEquals(arrayListOf("com.example.alpha", "com.example.bravo"), service.getStringArrayListExtra("blocked_app"))
    }

    @Test
    fun theAppLockRunsThenClearsTheStoredTimerAndShowsTheFinish() {
        val timerPrefs = component.timerPrefsProvider.get() as TimerPrefs
        // A five-second app-mode timer with one app. It is stored before launch so the app_lock
        // screen has a running timer to find.
        val timer = TimerInfo(seconds = 5, lockType = LockMode.APP, blackApps = listOf(AppInfo("Alpha", "com.example.alpha")))
        runBlocking { timerPrefs.startTimer(timer) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().get()
        idle()
        // The route carries the timer's toString form.
        activity.navController!!.navigate("app_lock/$timer")
        idle()
        val service = generateSequence { shadowOf(app).nextStartedService }.first { it.component!!.className == AppLockService::class.java.name }
        assertEquals(arrayListOf("com.example.alpha"), service.getStringArrayListExtra("blocked_app"))
        // Each round idles two seconds of looper time, which carries the clock past the
        // five-second timer. The loop waits up to 40 rounds for the route to turn to lock_finish.
        repeat(40) { if (!activity.navController!!.currentBackStackEntry!!.destination.route!!.startsWith("lock_finish")) { Thread.sleep(20); idle() } }
        assertTrue(activity.navController!!.currentBackStackEntry!!.destination.route!!.startsWith("lock_finish"))
        // Finishing clears the stored timer, so the flow's first value is null.
        assertNull(runBlocking { timerPrefs.timerInfoFlow.first() })
    }
}
