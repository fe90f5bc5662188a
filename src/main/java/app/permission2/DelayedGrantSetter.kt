package app.permission2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Delay de 1 segundo antes de marcar o estado como true
suspend fun DelayedGrantSetter(grantedState: MutableState<Boolean>) {
    delay(1000)
    // Skipped if the coroutine is cancelled during the delay.
    grantedState.value = true
}
