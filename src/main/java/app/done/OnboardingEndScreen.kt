package app.done

import V.X_2
import V.p_2
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.di.AppComponent
import app.di.ProviderFactory
import app.lock.NavGraphSetup
import app.navhost.NavControllers
import app.onboarding.OnboardingViewModel
import kotlinx.coroutines.flow.first
import pony.tothemoon.focusguard.MainActivity

/**
 * The root "onboarding" route: the onboarding steps in a NavHost of their own (NavGraphSetup),
 * from "value_start". The finish step goes on to the paywall when the onboarding-purchase
 * experiment is on and premium is not owned; finishing or closing it calls [onDismiss].
 */
@Suppress("UNCHECKED_CAST")
fun OnboardingEndScreen(modifier: Any?, onDismiss: () -> Unit, composer: p_2, changed: Int) {
    composer.S(-1350384412)
    val activity = composer.host.context as MainActivity
    var model = composer.G()
    if (model === V.l_2.a) {
        val factory = viewModelFactory {
            initializer { ProviderFactory(activity.generatedComponent() as AppComponent, 7, 1).get() as OnboardingViewModel }
        }
        model = ViewModelProvider(activity, factory)[OnboardingViewModel::class.java]
        composer.a0(model)
    }
    val viewModel = model as OnboardingViewModel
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
    composer.r()
}
