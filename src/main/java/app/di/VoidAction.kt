package app.di

import androidx.navigation.NavHostController
import pony.tothemoon.focusguard.MainActivity

/** The paywall's close action: back to the screen that opened it. */
class VoidAction(val navController: NavHostController, val activity: MainActivity) : () -> Any? {
    override fun invoke(): Any? = navController.navigateUp()
}
