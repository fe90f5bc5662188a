package app.lock

import androidx.navigation.NavHostController

/** Back actions on a navigation controller; kind 3 leaves the lock-finish screen. */
class LockNavAction(val navController: NavHostController, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = navController.navigateUp()
}
