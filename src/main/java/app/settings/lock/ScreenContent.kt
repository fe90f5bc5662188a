/*
 * Hosts three destination contents behind one constructor whose two untyped arguments mean
 * different things per kind. For kind 0 they become screen callbacks, for kind 1 an
 * OnboardingViewModel and a NavHostController, and otherwise a state plus a close lambda. Every
 * branch except kind 0 wraps its inputs in one callback object before calling its screen; that
 * object is replaced when a check returns true or compose.G yields V.l_2.a.
 */
package app.settings.lock

import V.X_2
import V.p_2
import app.lock.ui.ComposeLockUtils
import app.main.UiHelpers
import app.onboarding.OnboardingViewModel
import onboarding.StateResetAction
import app.ui.util.AppUtils
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.model.serial.LockMode
import app.ui.DeferredActionLambda
import pony.tothemoon.core.model.ReservedLock

/**
 * Destination content: [kind] 0 shows the reserved locks screen, 1 the lock timer section,
 * any other value the onboarding subscription screen.
 */
@Suppress("UNCHECKED_CAST")
internal class ScreenContent(
    private val kind: Int,
    private val callback: Any?,
    private val context: Any?,
) : (Any?, NavBackStackEntry, p_2, Int) -> Unit {

    override fun invoke(
        scope: Any?,
        entry: NavBackStackEntry,
        compose: p_2,
        changed: Int
    ) {
        // AppNavGraph uses kind 0, passing onReserved as callback and navigate as context; the
        // casts here must match those.
        when (kind) {
            0 -> {
                UiHelpers.LocksScreen(
                    null,
                    null,
                    callback as (ReservedLock, LockMode) -> Unit,
                    context as (String) -> Unit,
                    compose,
                    0
                )
            }

            1 -> {
                compose.Q(812061681)
                val viewModel = callback as OnboardingViewModel
                val viewModelChanged = compose.h(viewModel)
                val navController = context as NavHostController
                // The DeferredActionLambda is rebuilt when either the view model check or the nav
                // controller check returns true; `or` runs both checks each time.
                val invalid = viewModelChanged or compose.h(navController)
                var observeAction = compose.G()
                if (invalid || observeAction === V.l_2.a) {
                    observeAction = DeferredActionLambda(5, viewModel, navController)
                    compose.a0(observeAction)
                }
                val onAction = observeAction as () -> Unit
                compose.p(false)
                ComposeLockUtils.LockTimerSection(viewModel, onAction, compose, 0)
            }

            else -> {
                compose.Q(812095099)
                val state = callback as X_2<Boolean>
                val stateChanged = compose.f(state)
                val onClose = context as () -> Unit
                val invalid = stateChanged or compose.f(onClose)
                var rememberedValue = compose.G()
                if (invalid || rememberedValue === V.l_2.a) {
                    // StateResetAction gets onClose before state; the result, typed () -> Unit,
                    // goes to SubscriptionScreen along with the fixed "onboarding" string.
                    rememberedValue = StateResetAction(onClose, state, 2)
                    compose.a0(rememberedValue)
                }
                val onReset = rememberedValue as () -> Unit
                compose.p(false)
                AppUtils.SubscriptionScreen("onboarding", null, null, onReset, compose, 6)
            }
        }
    }
}
