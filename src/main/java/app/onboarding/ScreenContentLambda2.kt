/*
 * Reads owner differently depending on mode. With mode 0 the argument is a page index and owner is
 * a MutableState<Boolean>. With any other mode owner must be a MainActivity, whose view model
 * supplies the dismiss callback for OnboardingEndScreen.
 */
package app.onboarding

import V.p_2
import androidx.compose.runtime.MutableState
import app.done.OnboardingEndScreen
import app.pager.PagerFirstPage
import app.pager.PagerSecondPage
import pony.tothemoon.focusguard.MainActivity

// Mode 0 shows a pager page, any other mode the screen that dismisses onboarding.
class ScreenContentLambda2(
    private val mode: Int,
    private val owner: Any,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(
        scope: Any?,
        argument: Any?,
        composer: Any?,
        changed: Any?,
    ): Any? {
        val compose = composer as p_2
        when (mode) {
            0 -> {
                val page = argument as Int
                // Page 0 gets the first page, and every other index, not only 1, gets
                // PagerSecondPage with the flag's current value.
                if (page == 0) {
                    PagerFirstPage(compose, 0)
                } else {
                    @Suppress("UNCHECKED_CAST")
                    PagerSecondPage((owner as MutableState<Boolean>).value, compose, 0)
                }
            }

            else -> {
                val viewModel = (owner as MainActivity).viewModel
                compose.Q(-1011463582)
                val viewModelChanged = compose.h(viewModel)
                var onDismiss = compose.G()
                // The bound reference viewModel::dismissOnboarding is built and passed to a0 only
                // when h returns true for viewModel or G returned V.l_2.a. Otherwise the value
                // from G is used as it is.
                if (viewModelChanged || onDismiss === V.l_2.a) {
                    onDismiss = viewModel::dismissOnboarding
                    compose.a0(onDismiss)
                }
                compose.p(false)
                @Suppress("UNCHECKED_CAST")
                OnboardingEndScreen(null, onDismiss as () -> Unit, compose, 0)
            }
        }
        return Unit
    }
}
