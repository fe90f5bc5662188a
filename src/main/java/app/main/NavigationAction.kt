package app.main

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.navigation.PhaseB

/**
 * @param kind 0: fills in the navigation options; otherwise navigates to the premium purchase route
 */
internal class NavigationAction(
        val navController: NavHostController, val kind: Int
) : (Any) -> Any {
    override fun invoke(p1: Any): Any =
        when (kind) {
            0 -> {
                p1 as NavOptionsBuilder
                
                val graphIdl = navController.graph.findStartDestination()
                val navOptions = PopUpToBuilder()
                navOptions.saveState = true
                // Reads the flag just set, so the popped entries' state is always saved here.
                val saveState = navOptions.saveState
                // Pops back to the graph's start destination.
                graphIdl.id.let { p1.popUpTo(it) { this.saveState = saveState } }

                // Single top keeps one copy of the destination; saveState pairs with restoreState
                // to keep the popped state.
                p1.launchSingleTop = true
                p1.restoreState = true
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
