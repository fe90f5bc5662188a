/*
 * Checks MainActivity's battery-optimisation prompt through button labels alone; whether the
 * prompt is shown is judged by whether a Later button exists. Allow must start the system's
 * ignore-battery-optimisations request for this package. Once the app is exempt, or the user
 * picked Later, the prompt must stay gone after a Start click gives the screen another pass.
 */
package app.di

import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pony.tothemoon.focusguard.MainActivity
import java.time.Duration

/** The battery-optimisation prompt of the main screen: Allow starts the system request, Later closes it. */
@RunWith(RobolectricTestRunner::class)
class BatteryPromptTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /**
     * Returns a Button itself without looking inside it. Other ViewGroups are searched child by
     * child, and any other view gives an empty list.
     */
    private fun labels(view: View): List<Button> =
        (view as? Button)?.let { listOf(it) } ?: ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { labels(g.getChildAt(it)) } } ?: emptyList())

    private fun click(activity: MainActivity, label: String) {
        labels(activity.findViewById(android.R.id.content)!!).first { it.text.toString() == label }.performClick()
        idle()
    }

    private fun shown(activity: MainActivity) = labels(activity.findViewById(android.R.id.content)!!).any { it.text.toString() == "Later" }

    /**
     * Each test gets a new activity, idled two seconds so the first composition, prompt included,
     * is in place.
     */
    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().get().also { idle() }

    @Test
    fun allowStartsTheSystemRequestAndAnExemptAppIsNotAskedAgain() {
        val activity = launch()
        click(activity, "Allow")
        val request = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, request.action)
        assertEquals("package:" + activity.packageName, request.dataString)
        // The user accepts: the app is exempt, and the next pass of the screen leaves the prompt out.
        shadowOf(activity.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(activity.packageName, true)
        // Start gives the screen its next pass only after the exemption is set, so the prompt's
        // absence follows from the exemption.
        click(activity, "Start")
        assertFalse(shown(activity))
    }

    @Test
    fun laterClosesThePromptForThisStart() {
        val activity = launch()
        assertTrue(shown(activity))
        click(activity, "Later")
        assertFalse(shown(activity))
        // Start after Later shows that the dismissal holds through another pass of the screen, not
        // just until the next recomposition.
        click(activity, "Start")
        assertFalse(shown(activity))
    }
}
