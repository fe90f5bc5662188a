package app.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.done.OnboardingEndScreen
import app.pager.PagerFirstPage
import app.pager.PagerSecondPage
import pony.tothemoon.focusguard.MainActivity

// Mode 0 shows a pager page, any other mode the screen that dismisses onboarding.
class ScreenContentLambda2(
    private val mode: Int,
    private val owner: Any,
) {
    @Composable
    operator fun invoke(
        scope: Any,
        argument: Any,
    ) {
        when (mode) {
            0 -> {
                // Mode 0 needs an Int argument and a MutableState<Boolean> owner; other types
                // throw ClassCastException.
                val page = argument as Int
                if (page == 0) {
                    PagerFirstPage()
                } else {
                    @Suppress("UNCHECKED_CAST")
                    PagerSecondPage((owner as MutableState<Boolean>).value)
                }
            }

            else -> {
                // Other modes need a MainActivity owner, otherwise this cast throws.
                val viewModel = (owner as MainActivity).mainViewModel
                val onDismiss = remember(viewModel) { viewModel::dismissOnboarding }
                OnboardingEndScreen(null, onDismiss)
            }
        }
    }
}
