/*
 * Renders the lock screen for a running timer as the body of a navigation destination. invoke
 * reads the "from" and "timer_info" arguments from the back stack entry and decodes the timer from
 * JSON. It then passes the timer to TimerScreens.TimerLockScreen together with two remembered
 * callbacks. The composer arrives as the third argument, and each startReplaceGroup is paired with
 * end(false) before the screen call.
 */
package app.di

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.lock.LockNavAction
import app.permission.MultiActionLambda
import app.compose.state2.ComposeContext
import kotlinx.serialization.json.Json
import app.timer.TimerScreens
import pony.tothemoon.core.model.TimerInfo
import pony.tothemoon.focusguard.MainActivity

/** Content of the timer lock destination; shows nothing without a "timer_info" argument. */
class AppLockRoute(val isReserved: Boolean, val activity: MainActivity, val navController: NavHostController) : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * The first and fourth arguments are unused. A missing "from" argument becomes an empty
     * string, so the screen always receives a non-null origin.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val backStackEntry = p2 as NavBackStackEntry
        val layoutNode = p3 as ComposeContext
        val from = backStackEntry.arguments
            ?.getString("from") ?: ""
        val timerInfo = backStackEntry.arguments
            ?.getString("timer_info")
        if (timerInfo != null) {
            // Throws if the argument is not valid JSON for TimerInfo, and nothing here catches it.
            val timer = Json.decodeFromString(TimerInfo.serializer(), timerInfo)
            layoutNode.startReplaceGroup(469703590)
            // The origin is compared by equality, while the activity and controller are compared
            // by identity. Any change, or an empty slot on first composition, rebuilds the unlock
            // callback; otherwise the stored one is reused.
            val changed = layoutNode.changed(from) or layoutNode.changedInstance(activity) or layoutNode.changedInstance(navController)
            val next = layoutNode.rememberedValue()
            val onUnlock = if (changed || next === Composer.Empty) {
                MultiActionLambda(from, activity, navController, 5).also { layoutNode.updateRememberedValue(it) }
            } else {
                next
            }
            layoutNode.end(false)
            layoutNode.startReplaceGroup(469711159)
            val changed2 = layoutNode.changedInstance(navController)
            val next2 = layoutNode.rememberedValue()
            val onBack = if (changed2 || next2 === Composer.Empty) {
                // The back callback depends only on the controller, so a new controller instance
                // is the only thing that replaces it.
                LockNavAction(navController, 3).also { layoutNode.updateRememberedValue(it) }
            } else {
                next2
            }
            layoutNode.end(false)
            TimerScreens.TimerLockScreen(from, timer, isReserved, onUnlock as () -> Any?, onBack as () -> Any?, null, layoutNode, 0)
        }
        return Unit
    }
}
