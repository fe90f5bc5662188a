package app.screens

import V.X_2
import V.p_2
import app.lock.NavGraphSetup
import app.navhost.NavControllers
import app.onboarding.OnboardingViewModel
import kotlinx.coroutines.flow.first

/** Onboarding's content (restarted through app.onboarding.ScreenContentLambda kind 0). */
object ScreenComposables {
    /**
     * The onboarding steps in a NavHost of their own (NavGraphSetup), from "value_start". The
     * finish step goes on to the paywall when the onboarding-purchase experiment is on and premium
     * is not owned; finishing or closing it calls [onDismiss].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun screenContent(viewModel: OnboardingViewModel, onDismiss: () -> Unit, composer: p_2, changed: Int) {
        composer.S(-1350384412)
        var states = composer.G()
        if (states === V.l_2.a) {
            states = V.d_2.N(false, null) to V.d_2.N(false, null)
            composer.a0(states)
        }
        val (showPaywall, notPremium) = states as Pair<X_2<Boolean>, X_2<Boolean>>
        composer.launchedEffect(viewModel) {
            showPaywall.value = viewModel.experimentValue.first() == true
            notPremium.value = viewModel.lockFlow.first().first != true
        }
        val navController = NavControllers.remember(emptyArray(), composer)
        var graph = composer.G()
        if (graph === V.l_2.a) {
            graph = NavGraphSetup(navController, viewModel, showPaywall, notPremium, onDismiss)
            composer.a0(graph)
        }
        NavControllers.host(navController, "value_start", null, graph as NavGraphSetup, composer)
        composer.r()?.d = app.onboarding.ScreenContentLambda(viewModel, onDismiss, changed, 0)
    }
}
