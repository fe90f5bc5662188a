// Stand-in for androidx.compose.ui.res and navigation-compose on this host: R8's names for
// stringResource (`l_2.K`) and NavGraphBuilder.composable(route, arguments, content) (`l_2.o`,
// a destination of the stand-in NavHost's "composable" type).
package S7

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavGraphBuilder
import app.navhost.ComposableNavigator

object l_2 {
    /** The app's title bar under R8's name (`a`): app/ui/shared/TitleBars.TitleBar. */
    @JvmStatic fun a(modifier: h0.o_2?, onBack: (() -> Unit)?, title: String?, actionText: String, onAction: (() -> Unit)?, enabled: Boolean, composer: V.p_2, changed: Int, defaults: Int) =
        app.ui.shared.TitleBars.TitleBar(modifier, onBack, title, actionText,
            onAction, enabled, composer as app.compose.state2.ComposeContext, changed, defaults)

    @JvmStatic fun L(id: Int, args: Array<out Any?>, composer: V.p_2): String = composer.host.context.getString(id, *args)
    @JvmStatic fun K(id: Int, composer: V.p_2): String = composer.host.context.getString(id)

    @JvmStatic
    fun o(builder: NavGraphBuilder, route: String, arguments: List<NamedNavArgument>?, content: Any, defaults: Int) {
        val destination = builder.provider.getNavigator(ComposableNavigator::class.java).createDestination()
        destination.route = route
        arguments?.forEach { destination.addArgument(it.name, it.argument) }
        destination.content = content
        builder.addDestination(destination)
    }
}
