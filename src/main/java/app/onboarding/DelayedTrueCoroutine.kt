/*
 * Turns visibleState on after an 800 ms wait and never turns it off.
 */
package app.onboarding

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun DelayedTrueCoroutine(visibleState: MutableState<Boolean>) {
    delay(800)
    visibleState.value = true
}
