/*
 * Extends the saved timer. It reads the current TimerInfo once, rounds its time down to a whole
 * second and adds offsetMillis. It then saves a copy whose hours and minutes are recomputed from
 * the new total.
 */
package app.lockscreen

import kotlinx.coroutines.flow.first
import pony.tothemoon.core.model.TimerInfo
import pony.tothemoon.feature.timer.LockScreenService
import app.guard.TimerPrefs

class AddTimeCoroutine(
    private val service: LockScreenService,
    private val offsetMillis: Long
) {
    companion object {
        @Suppress("PrivatePropertyName")
        private const val SECOND_MILLIS = 1000
    }

    suspend fun run() {
        val timerPreference: TimerPrefs = service.timerPreference
        val timerInfo: TimerInfo? = timerPreference.timerInfoFlow.first()
        // Without a saved timer there is nothing to extend, so nothing is saved.
        timerInfo ?: return

        // For example, time 90500 with offset 60000 gives 90000 + 60000 = 150000, so hours become
        // 0 and minutes 2, and the third positional field is set to 0.
        val totalMillis = timerInfo.time / SECOND_MILLIS * SECOND_MILLIS + offsetMillis
        val timerInfo2 = timerInfo.copy(
            (totalMillis / 3600000).toInt(),
            (totalMillis / 60000 % 60).toInt(),
            0,
            time = totalMillis
        )
        service.timerPreference.saveTimerInfo(timerInfo2)
    }
}
