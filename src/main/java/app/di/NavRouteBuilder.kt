/*
 * Provides composable bodies for four navigation destinations, chosen by routeIndex: premium
 * purchase, timer options, app lock and, for any other index, app selection. Each invoke receives
 * the back stack entry as p2 and the composer as p3, and reads its route arguments. It then
 * remembers the callbacks it needs, keyed on the controller, activity or entry, and passes them to
 * the screen. The secondary constructor takes the activity first and forwards to the primary
 * constructor with the arguments swapped.
 */
package app.di

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.home.HomeScreens
import app.main.MainUtils
import app.permission.MultiActionLambda
import app.premium.PremiumScreens
import app.compose.state2.ComposeContext
import app.util.TimerOptionScreens
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import pony.tothemoon.core.model.AppInfo
import pony.tothemoon.core.model.TimerInfo
import pony.tothemoon.focusguard.MainActivity

/** Content of the navigation graph's composable destinations, selected by route index. */
class NavRouteBuilder(val navController: NavHostController, val activity: MainActivity, val routeIndex: Int) : (Any?, Any?, Any?, Any?) -> Any? {

    constructor(activity: MainActivity, navController: NavHostController, routeIndex: Int) : this(navController, activity, routeIndex)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val navigateUp = navController
        val activity = this.activity
        when (routeIndex) {
            0 -> {
                val backStackEntry = p2 as NavBackStackEntry
                val p = p3 as ComposeContext
                // A missing "from" argument becomes an empty string. The purchase callback is
                // rebuilt when either the controller or the activity instance changes.
                val from = backStackEntry.arguments?.getString("from") ?: ""
                p.startReplaceGroup(268321813)
                val changed = p.changedInstance(navigateUp) or p.changedInstance(activity)
                val next = p.rememberedValue()
                val onPurchase = if (changed || next === Composer.Empty) {
                    VoidAction(navigateUp, activity)
                        .also { p.updateRememberedValue(it) }
                } else {
                    next
                }
                p.end(false)
                PremiumScreens.PremiumPurchaseScreen(from, null, null, onPurchase as () -> Any?, p, 0)
            }
            1 -> {
                val p = p3 as ComposeContext
                p.startReplaceGroup(268163884)
                val changed = p.changedInstance(activity)
                val next = p.rememberedValue()
                // The selection callback is rebuilt only when the activity instance changes, so
                // TimerScreen receives the same instance otherwise.
                val onSelect = if (changed || next === Composer.Empty) {
                    MainActivityCallback(activity, 1)
                        .also { p.updateRememberedValue(it) }
                } else {
                    next
                }
                p.end(false)
                p.startReplaceGroup(268175348)
                val changed2 = p.changedInstance(navigateUp)
                val next2 = p.rememberedValue()
                // The back callback is a bound reference to navigateUp on the current controller,
                // so a new controller instance produces a new reference.
                val onBack = if (changed2 || next2 === Composer.Empty) {
                    navigateUp::navigateUp
                        .also { p.updateRememberedValue(it) }
                } else {
                    next2
                }
                p.end(false)
                TimerOptionScreens.TimerScreen(onSelect as (Any?) -> Any?, onBack as () -> Unit, p, 0)
            }
            2 -> {
                val backStackEntry = p2 as NavBackStackEntry
                val p = p3 as ComposeContext
                val timerJson = backStackEntry.arguments?.getString("timer_info")
                // Without a timer_info argument this destination composes nothing, and malformed
                // JSON throws from decodeFromString.
                if (timerJson != null) {
                    val timer = Json.decodeFromString(TimerInfo.serializer(), timerJson)
                    p.startReplaceGroup(469549581)
                    // changedInstance compares by identity, and the timer is decoded anew on each
                    // pass. The decoded object therefore differs each time, and the unlock
                    // callback is rebuilt on every recomposition of this body.
                    val changed = p.changedInstance(activity) or p.changedInstance(navigateUp) or p.changedInstance(timer)
                    val next = p.rememberedValue()
                    val onUnlock = if (changed || next === Composer.Empty) {
                        MultiActionLambda(activity, navigateUp, timer, 7)
                            .also { p.updateRememberedValue(it) }
                    } else {
                        next
                    }
                    p.end(false)
                    MainUtils.AppLockScreen(timer, onUnlock as () -> Any?, null, p, 0)
                }
            }
            else -> {
                val backStackEntry = p2 as NavBackStackEntry
                val p = p3 as ComposeContext
                // An absent apps argument yields an empty list, so AppSelectionScreen always
                // receives a list; a present but malformed value throws.
                val apps = backStackEntry.arguments?.getString("apps")
                    ?.let { Json.decodeFromString(ListSerializer(AppInfo.serializer()), it) } ?: emptyList()
                p.startReplaceGroup(268214601)
                val changed = p.changedInstance(navigateUp) or p.changedInstance(activity)
                val next = p.rememberedValue()
                val onAppsSelected = if (changed || next === Composer.Empty) {
                    // Index 1 selects the NavActionCallback branch that handles the selection
                    // according to the current destination.
                    NavActionCallback(navigateUp, activity, 1)
                        .also { p.updateRememberedValue(it) }
                } else {
                    next
                }
                p.end(false)
                p.startReplaceGroup(268228282)
                // This callback also depends on the back stack entry, so a different entry
                // rebuilds it even with the same controller.
                val changed2 = p.changedInstance(navigateUp) or p.changedInstance(backStackEntry)
                val next2 = p.rememberedValue()
                val onEntryAction = if (changed2 || next2 === Composer.Empty) {
                    NavigateRouteAction(navigateUp, backStackEntry, 0)
                        .also { p.updateRememberedValue(it) }
                } else {
                    next2
                }
                p.end(false)
                p.startReplaceGroup(268236212)
                val changed3 = p.changedInstance(navigateUp)
                val next3 = p.rememberedValue()
                val onBack = if (changed3 || next3 === Composer.Empty) {
                    navigateUp::navigateUp
                        .also { p.updateRememberedValue(it) }
                } else {
                    next3
                }
                p.end(false)
                HomeScreens.AppSelectionScreen(apps, null, onAppsSelected as (Any?) -> Any?, onEntryAction as () -> Any?, onBack as () -> Any?, p, 0)
            }
        }
        return Unit
    }
}
