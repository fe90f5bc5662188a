package lockscreen

import app.lockscreen.LockType
import app.lockscreen.StartTimerCoroutine
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import pony.tothemoon.feature.timer.LockScreenService

/**
 * Shows the overlay for the running timer and counts it down each second into the service's
 * screen state; when no time is left the lock ends (NORMAL, or PREVIEW for the preview timer).
 */
class CountdownCoroutine(private val service: LockScreenService) {
    suspend fun run() {
        val info = service.timerPreference.timerInfoFlow.first() ?: return
        val reason = if (info.isPreview) LockType.PREVIEW else LockType.NORMAL
        LockScreenService.countdown?.cancel()
        LockScreenService.countdown = coroutineContext[Job]
        if (info.hasTimeLeft) {
            if (LockScreenService.sharedHelper == null) service.setupOverlay()
            service.display()
            StartTimerCoroutine(service, info.startAt, info.time.toInt()).run()
        }
        while (true) {
            // The saved timer is read each second, so added time is counted; a cleared one ends
            // the countdown.
            val current = service.timerPreference.timerInfoFlow.first() ?: return
            val left = current.remainingMillis
            service.screenState?.value = TimerProgress(1f - left.toFloat() / current.time, left)
            if (left <= 0L) break
            delay(minOf(left, 1000L))
        }
        service.resetAndStart(reason)
    }
}
