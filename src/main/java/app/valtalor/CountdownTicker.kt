package app.valtalor

import androidx.compose.runtime.MutableState
import app.ui.util.elapsedSince
import kotlinx.coroutines.delay

/**
 * Ждёт секунду, обновляет оставшееся время и по его значению решает, вызвать ли [onFinished].
 */
internal suspend fun countdownTicker(startedAt: Q9.v_2, onFinished: () -> Unit, remainingTime: MutableState<E9.a_2>) {
    // One tick per call. Elapsed time is read from startedAt, so a late delay does not add drift.
    delay(1_000L)
    val elapsed = elapsedSince(startedAt)
    remainingTime.value = E9.a_2(elapsed)
    if (E9.a_2.e(remainingTime.value.a_4)) onFinished()
}
