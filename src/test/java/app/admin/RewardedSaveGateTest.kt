/*
 * Builds ReservedLockAction directly on a plain activity and counts how often its save lambda runs
 * in saved. Each test makes a new gate, invokes it once and idles the main looper. It then checks
 * the latest dialog and the count.
 */
package app.admin

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.widget.Button
import android.view.View
import android.view.ViewGroup
import ads.RewardedAdLoader
import androidx.compose.runtime.mutableStateOf
import app.apppicker.AppSelectionState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import pony.tothemoon.core.model.AppInfo

// The rewarded-ad gate of the block list's save (ReservedLockAction kind 1): a free user with apps
// picked and a network watches a rewarded ad; the save runs once the rewarded ad is closed. With no
// fill the gate lets the save through without an ad.
@RunWith(RobolectricTestRunner::class)
class RewardedSaveGateTest {
    private lateinit var activity: Activity
    private var saved = 0

    @Before
    fun online() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Gives the active network the internet capability before each test, so the gate finds a
        // connection.
        val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /**
     * Clears ads.no_fill so the no-fill case does not reach the other test.
     */
    @After
    fun fillAgain() { System.clearProperty("ads.no_fill") }

    private fun gate(): ReservedLockAction {
        val apps = listOf(AppInfo("Browser", "com.example.browser"))
        // The same one-app list goes in the first and third places, with an empty list and an
        // empty string between them. The test relies on this state counting as apps picked.
        val target = AppSelectionState(apps, emptyList(), apps, "")
        // The three state flags start false. The save lambda only counts calls.
        return ReservedLockAction(target, { saved++ }, activity, RewardedAdLoader(activity), mutableStateOf(false), mutableStateOf(false), mutableStateOf(false))
    }

    private fun buttons(view: View): List<Button> =
        (view as? Button)?.let { listOf(it) } ?: ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { buttons(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun saveRunsAfterTheRewardedAdIsWatchedAndClosed() {
        gate().invoke()
        shadowOf(Looper.getMainLooper()).idle()
        // This dialog is the rewarded ad's window. While it shows, saved is still 0.
        val window = ShadowDialog.getLatestDialog()
        assertTrue(window.isShowing)
        assertEquals(0, saved)
        // Closing the ad releases the save. The idle that follows lets any work posted by that
        // close run before the count is read.
        buttons(window.window!!.decorView).first { it.text == "Close" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, saved)
    }

    @Test
    fun noFillLetsTheSaveThroughWithoutAnAd() {
        System.setProperty("ads.no_fill", "true")
        gate().invoke()
        shadowOf(Looper.getMainLooper()).idle()
        // With no fill no dialog is ever made, so getLatestDialog is null, and the save still runs
        // exactly once.
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(1, saved)
    }
}
