// Stand-in for navigation-compose on this host: an invented name for rememberNavController
// (`NavControllers.remember`), the NavHost (`host`, R8's android.support.v4.media.session.a_2.j)
// and the "composable" destination type it shows. The controller, graph and back stack are the real
// androidx.navigation ones: the graph is built once per start destination and builder and set on the
// controller; the current back-stack entry's content is composed in a group of its own, kept while the
// entry stays on the back stack, and a new destination composes again.
package app.navhost

import android.content.Context
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import kotlinx.coroutines.launch
import androidx.navigation.NavGraphBuilder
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

    // As navigation-compose's navigator: a popped entry (and its view models) stays until its exit
    // transition has run (NavHost's default fade, 700 ms), then it is destroyed.
    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        state.popWithTransition(popUpTo, savedState)
        kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch {
            kotlinx.coroutines.delay(700)
            android.os.Handler(android.os.Looper.getMainLooper()).post {
                state.transitionsInProgress.value.filter { it !in state.backStack.value }.forEach { state.markTransitionComplete(it) }
            }
        }
    }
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

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun host(
        navController: NavHostController, startDestination: String, route: String?,
        builder: (NavGraphBuilder) -> Unit, composer: UiComposer,
    ) {
        composer.startRestartGroup(-1244356003)
        var shown = composer.rememberedValue()
        if (shown === Slots.EMPTY) {
            val owner = composer.host.context
            (owner as? LifecycleOwner)?.let { navController.setLifecycleOwner(it) }
            (owner as? ViewModelStoreOwner)?.let { navController.setViewModelStore(it.viewModelStore) }
            // As NavHost does, the back key pops the back stack while it holds more than the start
            // destination; callbacks added later (the screens' BackHandlers) come first.
            (owner as? OnBackPressedDispatcherOwner)?.let { navController.setOnBackPressedDispatcher(it.onBackPressedDispatcher) }
            // A new destination composes the content again (after the current pass).
            navController.addOnDestinationChangedListener { _, _, _ ->
                android.os.Handler(android.os.Looper.getMainLooper()).post { composer.recompose() }
            }
        }
        // As NavHost does, a new start destination (onboarding done) or builder builds the graph
        // again: the controller opens a new start destination, or keeps its back stack on the new
        // destinations of an equal graph.
        val key = listOf(startDestination, route, builder)
        if (shown != key) {
            navController.graph = NavGraphBuilder(navController.navigatorProvider, startDestination, route).apply(builder).build()
            composer.updateRememberedValue(key)
        }
        // As NavHost does, the controller takes the back key only while its host is composed.
        composer.disposableEffect(navController) {
            navController.enableOnBackPressed(true)
            val stop: () -> Unit = { navController.enableOnBackPressed(false) }
            stop
        }
        val entry = navController.currentBackStackEntry
        // As NavHost does, an entry below keeps its content's state while it stays on the back stack.
        navController.currentBackStack.value.forEach { if (it !== entry) composer.keepGroup(it.id.hashCode()) }
        val destination = entry?.destination as? ComposableNavigator.Destination
        if (entry != null && destination != null) {
            composer.startGroup(entry.id.hashCode())
            // As NavHost does, the entry is the view-model store owner of its content.
            val outerOwner = composer.provided.put(LocalViewModelStoreOwner, entry)
            // A composable lambda is both a 2- and a 4-argument function, which a cast to a function
            // type would take for its first arity, so it is called as itself.
            val content = destination.content
            if (content is d0.a_2) content.invoke(null, entry, composer, 0)
            else (content as (Any?, Any?, Any?, Any?) -> Any?).invoke(null, entry, composer, 0)
            composer.provided[LocalViewModelStoreOwner] = outerOwner
            composer.endGroup()
        }
        composer.endRestartGroup()
    }
}
