/*
 * Drives the real main activity under Robolectric after saving the flags and starting a time sale
 * in the flags store. It then clicks through home by button label and reads every TextView under
 * the content view. Each click is followed by two seconds of main-looper time, so queued UI work
 * runs before the next lookup.
 */
package app.lock.ui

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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pony.tothemoon.focusguard.MainActivity
import java.time.Duration

// The time-limited offer: once a time sale has started, home shows the premium dialog with the
// time the sale has left and its buy button; closing it leaves home.
@RunWith(RobolectricTestRunner::class)
class PremiumOfferTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /**
     * Flattens the tree depth first: the view itself, then each child's subtree in child order. A
     * view that is not a group contributes only itself.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun shown(activity: MainActivity) = views(activity.findViewById<View>(android.R.id.content)!!)

    private fun click(activity: MainActivity, label: String) {
        // Matches the label exactly; first throws when no button carries it, so a missing button
        // fails the test at that click.
        shown(activity).filterIsInstance<Button>().first { it.text.toString() == label }.performClick()
        idle()
    }

    @Test
    fun timeSaleShowsTheOfferDialogUntilItIsClosed() {
        val component = EntryPoints.get(RuntimeEnvironment.getApplication(), ReceiverEntryPoint::class.java) as AppComponent
        val flags = component.dataStoreProvider.get() as AppFlagPrefs
        // Both store calls finish before the activity is built, so the sale has already started
        // when home first reads the flags.
        runBlocking { flags.saveFlags(); flags.startTimeSale() }
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().get().also { idle() }
        // The prompt that comes up first at launch is dismissed with Later before the offer texts
        // are read.
        click(activity, "Later")
        val texts = shown(activity).filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(texts.contains("Premium is on sale for a limited time."))
        // The pattern takes one hour digit from 0 to 2 and two minute digits, for example "2:59
        // left"; three hours or more would not match.
        assertTrue(texts.any { it.matches(Regex("[0-2]:[0-5][0-9] left")) })
        click(activity, "Start premium")
        click(activity, "Close")
        assertFalse(shown(activity).filterIsInstance<TextView>().any { it.text == "Premium is on sale for a limited time." })
    }
}
