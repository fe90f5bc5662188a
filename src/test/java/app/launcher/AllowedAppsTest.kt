/*
 * Covers the allowed-apps screen in two ways. For a free user it goes through MainActivity's
 * white_app_setting route. For a premium user it composes AppSelectScreen directly into a
 * FrameLayout. The saved list is read back from AppSettings.whiteAppsFlow. The premium test then
 * creates LockScreenService, stores a timer, and looks for the allowed apps in the single overlay
 * window the service adds. Before each test two launcher apps are installed, the active network
 * gets internet and the app flags are saved.
 */
package app.launcher

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.widget.FrameLayout
import app.compose.state2.ComposeContext
import app.di.ScreenViewModels
import app.json.AppSelectScreens
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.di.AppComponent
import app.di.ReceiverEntryPoint
import app.guard.AppFlagPrefs
import app.guard.AppSettings
import app.guard.PurchasePrefs
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import pony.tothemoon.core.model.TimerInfo
import pony.tothemoon.feature.timer.LockScreenService
import dagger.hilt.EntryPoints
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
import pony.tothemoon.focusguard.FocusGuardApp
import pony.tothemoon.focusguard.MainActivity
import java.time.Duration

/** Allowed apps (white_app_setting, #13 item 1): the saved apps, and a free user's save through the ad gate. */
@RunWith(RobolectricTestRunner::class)
class AllowedAppsTest {
    private val app get() = RuntimeEnvironment.getApplication() as FocusGuardApp
    private val component get() = EntryPoints.get(app, ReceiverEntryPoint::class.java) as AppComponent

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Collects TextView text depth-first from any root. It is used for the detached host and the
     * overlay window; the overload below starts from the activity's content view.
     */
    private fun texts(view: View) = views(view).filterIsInstance<TextView>().map { it.text.toString() }

    private fun texts(activity: MainActivity) = texts(activity.findViewById<View>(android.R.id.content)!!)

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun click(activity: MainActivity, label: String) {
        views(activity.findViewById<View>(android.R.id.content)!!).filterIsInstance<Button>().first { it.text.toString() == label }.performClick()
        idle()
    }

    @Before
    fun launcherAppsAndNetwork() {
        val pm = shadowOf(app.packageManager)
        for (label in listOf("Maps", "Music")) {
            val info = ApplicationInfo().apply { packageName = "com.example.${label.lowercase()}"; nonLocalizedLabel = label }
            pm.installPackage(PackageInfo().apply { packageName = info.packageName; applicationInfo = info })
            // A MAIN/LAUNCHER resolve entry per app makes Maps and Music both come back from a
            // launcher query.
            pm.addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), ResolveInfo().apply {
                activityInfo = ActivityInfo().apply { packageName = info.packageName; name = "Main"; applicationInfo = info }
            })
        }
        // Connectivity is set for every test, so a free user's save reaches the rewarded-ad gate
        // rather than going through without one.
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        runBlocking { (component.dataStoreProvider.get() as AppFlagPrefs).saveFlags() }
    }

    private fun openAllowedApps(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().get()
        idle()
        activity.navController!!.navigate("white_app_setting")
        // The app list loads asynchronously: up to 20 rounds until a text containing Maps appears.
        repeat(20) { if (texts(activity).none { it.contains("Maps") }) { Thread.sleep(50); idle() } }
        return activity
    }

    // Read while the screen may still be writing: a read that meets the write is tried again.
    private fun stored(): List<String> = runCatching {
        // Each failed read sleeps 50 ms before the retry.
        runBlocking { (component.appSettingsProvider.get() as AppSettings).whiteAppsFlow.first() }.map { it.packageName }
    }.getOrElse { Thread.sleep(50); stored() }

    @Test
    fun aFreeUsersSaveGoesThroughTheRewardedAd() {
        val activity = openAllowedApps()
        click(activity, "[ ] Maps")
        // A second app is over the free limit: the notice shows and the choice stays.
        click(activity, "[ ] Music")
        assertTrue(texts(activity).containsAll(listOf("Free users can allow 1 app. Get premium to allow more.", "[x] Maps", "[ ] Music")))
        // OK closes the limit notice before Save is looked for.
        click(activity, "OK")
        click(activity, "Save")
        // Nothing is stored yet: the save is still waiting on the ad.
        assertEquals(emptyList<String>(), stored())
        // The ad stand-in's placeholder rewarded ad, watched and closed, lets the save through.
        views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<Button>().first { it.text == "Close" }.performClick()
        // After Close, polls up to 20 rounds until the store is no longer empty; only Maps is
        // expected.
        repeat(20) { if (stored().isEmpty()) { Thread.sleep(50); idle() } }
        assertEquals(listOf("com.example.maps"), stored())
    }

    @Test
    fun aPremiumUsersAppsAreStoredAndOfferedOnTheLockScreen() {
        // Both purchase kinds are stored before launch, so the activity starts with a premium
        // user.
        runBlocking { (component.prefsProvider.get() as PurchasePrefs).run { saveLifetimePurchase(); saveSubscriptionPurchase() } }
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().get()
        idle()
        // The screen as white_app_setting composes it, for a premium user (the route's flag follows
        // the onboarding state, see the report).
        val host = FrameLayout(activity)
        var closed = false
        // ComposeContext composes into a host that is not attached to the activity, so lookups
        // start from host and not from the content view.
        ComposeContext(host).setContent { composer ->
            val viewModel = ScreenViewModels.get(composer, AppListViewModel::class.java, 14)
            // true is the premium flag; no purchase navigation is expected. The back callback sets
            // closed, which is checked after the save.
            AppSelectScreens.AppSelectScreen(viewModel, true, {}, { closed = true }, composer as V.p_2, 1)
        }
        repeat(20) { if (texts(host).none { it.contains("Maps") }) { Thread.sleep(50); idle() } }
        // With premium there is no limit notice and no ad, so both apps are checked and Save goes
        // straight through.
        for (label in listOf("[ ] Maps", "[ ] Music", "Save")) {
            views(host).filterIsInstance<Button>().first { it.text.toString() == label }.performClick()
            idle()
        }
        // Waits up to 20 rounds until both packages are stored, in the order they were checked.
        repeat(20) { if (stored().size < 2) { Thread.sleep(50); idle() } }
        assertEquals(listOf("com.example.maps", "com.example.music"), stored())
        assertTrue(closed)
        // The lock screen offers the allowed apps.
        val service = Robolectric.buildService(LockScreenService::class.java).create().get()
        // The shadow window manager records each view the service adds, which is how the overlay
        // is found.
        val windows = Shadow.extract<ShadowWindowManagerImpl>(service.windowManager)
        // The overlay is looked for only after a one-minute timer is stored through the service's
        // own timerPreference.
        runBlocking { service.timerPreference.startTimer(TimerInfo(minute = 1)) }
        // The overlay shows first; the allowed apps follow from the store's thread.
        repeat(40) { if (windows.views.isEmpty() || !texts(windows.views.single()).contains("Music")) { Thread.sleep(20); idle() } }
        assertTrue(texts(windows.views.single()).containsAll(listOf("Maps", "Music")))
    }
}
