package app.navigation

import androidx.navigation.NavController

/** Navigation that never throws (the same as ComposeLockUtils.navigateSafely). */
object PhaseB {
    /** Navigates to [targetRoute]; a failure (an unknown route, say) is dropped. */
    @JvmStatic
    fun navigateSafely(navController: NavController, targetRoute: String) {
        runCatching { navController.navigate(targetRoute) }
    }
}
