/*
 * Shows the onboarding steps for MainActivity. An OnboardingViewModel scoped to the activity is
 * created once through ProviderFactory index 7 on its AppComponent, then passed with onDismiss to
 * ScreenComposables.screenContent.
 */
package app.done

import V.p_2
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.di.AppComponent
import app.di.ProviderFactory
import app.onboarding.OnboardingViewModel
import app.screens.ScreenComposables
import pony.tothemoon.focusguard.MainActivity

/**
 * The root "onboarding" route: the onboarding steps with the activity's OnboardingViewModel
 * (ProviderFactory index 7); [onDismiss] ends onboarding.
 */
fun OnboardingEndScreen(modifier: Any?, onDismiss: () -> Unit, composer: p_2, changed: Int) {
    composer.S(1741829503)
    val activity = composer.host.context as MainActivity
    var model = composer.G()
    // The factory runs only when composer.G() returns V.l_2.a; any other value is cast and used as
    // it is.
    if (model === V.l_2.a) {
        val factory = viewModelFactory {
            initializer { ProviderFactory(activity.generatedComponent() as AppComponent, 7, 1).get() as OnboardingViewModel }
        }
        model = ViewModelProvider(activity, factory)[OnboardingViewModel::class.java]
        composer.a0(model)
    }
    ScreenComposables.screenContent(model as OnboardingViewModel, onDismiss, composer, 0)
    composer.r()
}
