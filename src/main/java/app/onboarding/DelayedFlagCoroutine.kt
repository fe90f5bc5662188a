/*
 * Mirrors whether the pager is on page 1 into flagState, turning it on only after a short wait.
 */
package app.onboarding

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun DelayedFlagCoroutine(
    flagSource: PagerState,
    flagState: MutableState<Boolean>,
) {
    if (flagSource.currentPage != 1) {
        flagState.value = false
    } else {
        // Cancelling the coroutine during this wait leaves the flag unchanged.
        delay(300)
        flagState.value = true
    }
}
