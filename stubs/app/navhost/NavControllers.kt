// Stand-in for navigation-compose on this host: an invented name for rememberNavController
// (`NavControllers.remember`) and the "composable" destination type its NavHost shows. The
// controller is the real NavHostController.
package app.navhost

import android.content.Context
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import runtime.Slots
import runtime.UiComposer

@Navigator.Name("composable")
class ComposableNavigator : Navigator<ComposableNavigator.Destination>() {
    class Destination(navigator: ComposableNavigator) : NavDestination(navigator) {
        /** The destination's content: (scope, back-stack entry, composer, changed). */
        var content: Any? = null
    }

    override fun createDestination(): Destination = Destination(this)
}

object NavControllers {
    @JvmStatic
    fun remember(navigators: Array<out Navigator<*>>, composer: UiComposer): NavHostController {
        composer.startReplaceGroup(-312215566)
        var controller = composer.rememberedValue()
        if (controller === Slots.EMPTY) {
            controller = NavHostController(composer.host.context as Context).apply {
                navigatorProvider.addNavigator(ComposableNavigator())
                navigators.forEach { navigatorProvider.addNavigator(it) }
            }
            composer.updateRememberedValue(controller)
        }
        composer.endGroup()
        return controller as NavHostController
    }
}
