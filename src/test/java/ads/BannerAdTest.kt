package ads

import android.content.Intent
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.util.ReflectionHelpers
import com.google.android.gms.ads.AdView
import java.time.DayOfWeek
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pony.tothemoon.core.alarm.ReminderActivity
import pony.tothemoon.core.model.ReservedLock

@RunWith(RobolectricTestRunner::class)
class BannerAdTest {
    private val lock = ReservedLock(
        id = 1, startHour = 9, startMinute = 0, endHour = 10, endMinute = 0, daysOfWeek = setOf(DayOfWeek.MONDAY),
        isEnabled = true, hasReminder = true, hasVibrate = false, isOneTime = false,
    )

    private fun adView(view: View): AdView? = view as? AdView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { adView(group.getChildAt(it)) } }

    private fun reminderBanner(): AdView? {
        // Robolectric empties the looper after each test, so a run that Compose's UI dispatcher (one a JVM)
        // posted in an earlier one never comes and it waits for it still: its frame runs once here.
        ReflectionHelpers.getField<Choreographer.FrameCallback>(AndroidUiDispatcher.Main[ContinuationInterceptor], "dispatchCallback").doFrame(0)
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(ReminderActivity::class.java, Intent(app, ReminderActivity::class.java).putExtra("reservedLock", lock)).setup().get()
        // The load's answer is posted; the recomposition it asks for waits for the next frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return adView(activity.window.decorView)
    }

    @Test
    fun reminderBannerShowsTheFilledAdAndGoesWithoutFill() {
        val banner = reminderBanner()!!
        assertEquals(AdPlacement.REMINDER.adUnitId, banner.adUnitId)
        assertEquals("Test ad (banner)", (banner.getChildAt(0) as TextView).text)

        System.setProperty("ads.no_fill", "true")
        try {
            assertNull(reminderBanner())
        } finally {
            System.clearProperty("ads.no_fill")
        }
    }
}
