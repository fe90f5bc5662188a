// Stand-in for navigation-compose's NavHost on this host: R8's name for NavHostKt (`a_2.j`). The
// graph is built once with the real NavGraphBuilder and set on the real NavHostController; the
// current back-stack entry's content (a "composable" destination, S7.l_2.o) is composed in a group
// of its own, and a new destination recomposes.
package android.support.v4.media.session

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.navhost.ComposableNavigator
import runtime.Slots
import runtime.UiComposer

object a_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun j(
        navController: NavHostController, startDestination: String, modifier: Any?, contentAlignment: Any?,
        route: String?, enterTransition: Any?, exitTransition: Any?, popEnterTransition: Any?,
        popExitTransition: Any?, sizeTransform: Any?, builder: (NavGraphBuilder) -> Unit,
        composer: UiComposer, changed: Int, changed1: Int, defaults: Int,
    ) {
        composer.startRestartGroup(-1244356003)
        var shown = composer.rememberedValue()
        if (shown === Slots.EMPTY) {
            val owner = composer.host.context
            (owner as? LifecycleOwner)?.let { navController.setLifecycleOwner(it) }
            (owner as? ViewModelStoreOwner)?.let { navController.setViewModelStore(it.viewModelStore) }
            // A new destination is a snapshot-state write, so the stand-in composer recomposes.
            val state = mutableStateOf(0)
            navController.addOnDestinationChangedListener { _, _, _ -> state.value++ }
            val graph = NavGraphBuilder(navController.navigatorProvider, startDestination, route).apply(builder).build()
            navController.graph = graph
            shown = state
            composer.updateRememberedValue(shown)
        }
        (shown as MutableState<Int>).value
        val entry = navController.currentBackStackEntry
        val destination = entry?.destination as? ComposableNavigator.Destination
        if (entry != null && destination != null) {
            composer.startGroup(entry.id.hashCode())
            (destination.content as (Any?, Any?, Any?, Any?) -> Any?).invoke(null, entry, composer, 0)
            composer.endGroup()
        }
        composer.endRestartGroup()
    }
}
