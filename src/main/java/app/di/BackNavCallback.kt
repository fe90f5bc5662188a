package app.di

import androidx.navigation.NavHostController
import pony.tothemoon.focusguard.MainActivity

/** Back on the home screen: up the back stack, or out of the app when nothing is below. */
class BackNavCallback(val activity: MainActivity, val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        if (!navController.navigateUp()) activity.finish()
    }
}
