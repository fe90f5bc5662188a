/*
 * Walks the real activity through onboarding to the permission page, with usage access denied
 * before launch through the shadow AppOpsManager. Each step's label, the settings intent its click
 * starts and its state after a grant are checked. Grants are changed through Robolectric shadows,
 * and the activity is paused and resumed to stand for returning from system settings. Once all
 * three grants hold, the permission steps are gone and the Save button of the first lock time is
 * shown.
 */
package app.util

import android.app.AppOpsManager
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowSettings
import pony.tothemoon.focusguard.MainActivity
import java.time.Duration

/** Onboarding's permission page: each step's grant state, its settings screen, and moving on once all are granted. */
@RunWith(RobolectricTestRunner::class)
class PermissionStepsTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /**
     * A Button is returned alone without looking at its children; other groups are searched depth
     * first.
     */
    private fun buttons(view: View): List<Button> =
        (view as? Button)?.let { listOf(it) } ?: ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { buttons(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Matches by substring, because step buttons wrap the step name with a state marker and an
     * Allow or Allowed word. It returns null when nothing matches.
     */
    private fun button(activity: MainActivity, text: String) =
        buttons(activity.findViewById(android.R.id.content)!!).firstOrNull { text in it.text.toString() }

    @Test
    fun stepsShowTheirGrantsOpenTheirSettingsAndThePageMovesOnWhenAllAreGranted() {
        val app = RuntimeEnvironment.getApplication()
        val appOps = shadowOf(app.getSystemService(AppOpsManager::class.java))
        // MODE_IGNORED makes usage access read as not granted when the page first checks it.
        appOps.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
        val controller = Robolectric.buildActivity(MainActivity::class.java).create().start().resume()
        val activity = controller.get()
        idle()
        // These four labels, pressed in this order, lead through the onboarding pages to the
        // permission page.
        for (label in listOf("Later", "Start", "Next", "Next")) {
            buttons(activity.findViewById(android.R.id.content)!!).first { it.text.toString() == label }.performClick()
            idle()
        }
        val overlay = button(activity, "Display over other apps")!!
        // A missing grant ends in " Allow". After a grant the text ends in " Allowed", which this
        // check rejects.
        assertTrue(overlay.text.endsWith(" Allow"))
        assertTrue(button(activity, "Usage access")!!.text.endsWith(" Allow"))
        overlay.performClick()
        // nextStartedActivity removes the intent it returns, so each later check sees only the
        // activity its own click started.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).nextStartedActivity.action)

        // Granted in system settings, then back in the app.
        ShadowSettings.setCanDrawOverlays(true)
        // Pausing and resuming makes the page recheck grants, as on return from the overlay
        // settings screen.
        controller.pause().resume()
        idle()
        assertTrue(button(activity, "Display over other apps")!!.text.let { it.startsWith("[x]") && it.endsWith(" Allowed") })

        button(activity, "Usage access")!!.performClick()
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        // Usage access is granted without a resume of its own, so the single resume below must
        // pick up both it and the alarm grant.
        appOps.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        button(activity, "Alarms and reminders")!!.performClick()
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, shadowOf(activity).nextStartedActivity.action)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        controller.pause().resume()
        idle()
        // On to the first reserved-lock time (its Save button), the permission steps gone.
        assertEquals(null, button(activity, "Display over other apps"))
        assertTrue(buttons(activity.findViewById(android.R.id.content)!!).any { it.text.toString() == "Save" })
    }
}
