package app.main

import app.focus.EditorNavigationTarget
import app.focus.NavOptionsPolicy
import app.focus.NavigateOptions
import app.focus.NavigationTarget
import app.navigation.PhaseB

/**
 * @param kind 0: fills in the navigation options; otherwise navigates to the premium purchase route
 */
internal class NavigationAction(
        val navController: EditorNavigationTarget, val kind: Int
) : (Any) -> Any {
    override fun invoke(p1: Any): Any =
        when (kind) {
            0 -> {
                p1 as NavigateOptions
                
                val graphIdl = NavigationTarget.startDestination(navController.graph())
                // Pops back to the graph's start destination.
                graphIdl.id.let { p1.popUpTo = it }
                
                val navOptions = NavOptionsPolicy()
                navOptions.enabled = true
                // Reads the flag just set, so restoreState is always true here.
                val restoreState = navOptions.enabled
                p1.restoreState = restoreState

                // Single top keeps one copy of the destination; saveState pairs with restoreState
                // to keep the popped state.
                p1.launchSingleTop = true
                p1.saveState = true
                Unit
            }
            
            else -> Unit.also {
                p1 as String
                
                // The argument must be a String; "settings" gives the route
                // "premium_purchase/settings".
                PhaseB.navigateSafely(
                        navController = navController,
                        targetRoute = "premium_purchase/$p1")
            }
        }
}
