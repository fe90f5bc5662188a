package restart

import androidx.navigation.NavHostController
import pony.tothemoon.focusguard.MainActivity
import runtime.UiComposer
import ui.UiModifier

/** Restart block of MainActivity.DrawScreen: replays it with the arguments it was called with. */
class NavHostRestarter(
    val activity: MainActivity,
    val navController: NavHostController,
    val isActive: Boolean,
    val modifier: UiModifier,
    val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        activity.DrawScreen(navController, isActive, modifier, composer as UiComposer, changed or 1)
        return Unit
    }
}
