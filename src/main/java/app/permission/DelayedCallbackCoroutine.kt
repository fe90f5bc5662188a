package app.permission

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * If cancelled during the delay, onFinished is never called; a delay of zero or less returns at
 * once.
 */
class DelayedCallbackCoroutine(
    val delayMillis: Long,
    val onFinished: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    // Waits for the given delay, then runs the callback
    override suspend fun invoke(p1: CoroutineScope) {
        delay(delayMillis)
        onFinished.invoke()
    }

}
