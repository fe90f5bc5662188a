package app.permission

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.NumberPicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowSettings
import pony.tothemoon.focusguard.MainActivity
import java.time.Duration

/** The wheel time picker (android.support.v4.media.session.a_2.g) of the first reserved-lock time. */
@RunWith(RobolectricTestRunner::class)
class WheelTimePickerTest {
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun shown(activity: MainActivity) = views(activity.findViewById(android.R.id.content)!!)

    private fun click(activity: MainActivity, label: String) {
        shown(activity).filterIsInstance<Button>().first { it.text.toString() == label }.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    @Test
    fun wheelsShowTheTimeInStepsAndReportTheirMove() {
        // The permissions granted, the permission page moves on by itself.
        ShadowSettings.setCanDrawOverlays(true)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        for (label in listOf("Later", "Start", "Next", "Next")) click(activity, label)
        // The first lock's default hours follow the clock: open the end time, whatever hour it shows.
        val end = shown(activity).filterIsInstance<Button>().first { it.text.startsWith("End ") }.text.toString()
        click(activity, end)
        val (hours, minutes) = shown(activity).filterIsInstance<NumberPicker>()
        val hour = end.removePrefix("End ").substringBefore(':').toInt()
        assertEquals(hour, hours.value)
        // The minute wheel moves in 5-minute steps: its third step is 15 minutes.
        assertEquals(11, minutes.maxValue)
        shadowOf(minutes).onValueChangeListener.onValueChange(minutes, 0, 3)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(shown(activity).filterIsInstance<Button>().any { it.text.toString().endsWith("End $hour:15") })
    }
}
