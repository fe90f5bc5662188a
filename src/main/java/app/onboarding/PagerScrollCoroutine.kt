/*
 * Jumps the pager straight to page 1 without animating the scroll.
 */
package app.onboarding

import androidx.compose.foundation.pager.PagerState

suspend fun PagerScrollCoroutine(pagerState: PagerState) {
    pagerState.scrollToPage(1)
}
