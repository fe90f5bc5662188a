/*
 * Runs one poll step. Once remainingMillis is zero or less it calls onFinished; otherwise it waits
 * two seconds and sets remainingMillis to a value obtained with settings minus the current time.
 */
package app.alarm

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.delay
import pony.tothemoon.core.alarm.ReminderActivity

class ProgressPollCoroutine(
    private val activity: ReminderActivity,
    private val settings: Q9.v_2,
    private val onFinished: () -> Unit,
    private val remainingMillis: MutableLongState
) {
    suspend fun invokeSuspend() {
        if (remainingMillis.longValue <= 0L) {
            onFinished.invoke()
        } else {
            delay(2000L)
            val currentTime = System.currentTimeMillis()
            remainingMillis.longValue = w9.a_2.r0(settings, Q9.y_2.a()).b() - currentTime
        }
    }
}
