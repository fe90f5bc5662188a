/*
 * Holds the polling and text helpers shared by the service tests, and a test of the timer's
 * overlay from start to unlock. `waitUntil` alternates looper idles with short sleeps, so work
 * finishing on other threads, such as DataStore's, can reach the main thread. The test saves a
 * timer through the service's preference, waits for the overlay window, then moves the timer's
 * start back by a minute. The next countdown tick then finds no time left, unlocks with NORMAL and
 * removes the window.
 */
package services

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import android.widget.TextView
import app.lockscreen.LockType
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import lockscreen.LockScreenBinder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pony.tothemoon.core.model.TimerInfo
import pony.tothemoon.feature.timer.LockScreenService
import pony.tothemoon.focusguard.FocusGuardApp
import java.time.Duration

/** Idles the main looper until [done] holds (DataStore answers on its own thread). */
fun waitUntil(done: () -> Boolean) {
    // A 15-second deadline, in nanoseconds, on the real clock and not on the looper's clock.
    val deadline = System.nanoTime() + 15_000_000_000L
    while (!done() && System.nanoTime() < deadline) {
        // `idle()` runs only tasks already due and leaves the looper clock where it is; the sleep
        // hands time to other threads.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    // A last check after the loop fails with "timed out" if the condition never held.
    assertTrue("timed out", done())
}

/**
 * Buttons are TextViews and report their labels; a view that is neither a TextView nor a group
 * adds nothing.
 */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

@RunWith(RobolectricTestRunner::class)
@Config(application = FocusGuardApp::class)
class LockScreenServiceTest {
    @Test
    fun savedTimerShowsCountdownOverlayThenUnlocksWhenTimeRunsOut() {
        val service = Robolectric.buildService(LockScreenService::class.java).create().get()
        // Recording the unlock type through the binder's callback lets the test see how the lock
        // ended.
        val binder = service.onBind(Intent()) as LockScreenBinder
        var unlocked: LockType? = null
        binder.onUnlock = { unlocked = it }
        // Views the service adds through its window manager show up here, which is where the
        // overlay is looked for.
        val windows = Shadow.extract<ShadowWindowManagerImpl>(service.windowManager)

        runBlocking { service.timerPreference.startTimer(TimerInfo(minute = 1)) }
        waitUntil { windows.views.isNotEmpty() }
        // `single` fails unless exactly one text has the hh:mm:ss form.
        val shown = texts(windows.views.single()).single { it.matches(Regex("\\d\\d:\\d\\d:\\d\\d")) }
        // Zero-padded, fixed-width strings compare like times, so this accepts 30 to 60 seconds
        // left and allows for time that passed since the start.
        assertTrue(shown, shown in "00:00:30".."00:01:00")

        // The minute passes: the saved timer's start moves back by it, and the countdown's next
        // second (on the looper's clock) finds no time left.
        runBlocking {
            val info = service.timerPreference.timerInfoFlow.first()!!
            // Moving the start back by 60 000 ms makes the one-minute timer appear fully elapsed.
            service.timerPreference.saveTimerInfo(info.copy(startAt = info.startAt - 60_000L))
        }
        waitUntil {
            // Each poll advances the looper clock by 200 ms so the countdown's next tick comes
            // due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            unlocked != null
        }
        assertEquals(LockType.NORMAL, unlocked)
        // The unlock also removes the overlay window.
        assertTrue(windows.views.isEmpty())
    }
}
