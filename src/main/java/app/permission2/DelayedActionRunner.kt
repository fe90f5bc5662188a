package app.permission2

import kotlinx.coroutines.delay

suspend fun DelayedActionRunner(action: () -> Unit) {
    // 1s delay before running the action
    delay(1000)
    // Not run if the coroutine is cancelled during the delay.
    action()
}
