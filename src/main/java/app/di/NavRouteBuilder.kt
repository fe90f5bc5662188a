package app.di

import app.core.EmptyItems
import app.core.UnitResult
import app.functions.NoArgLambda
import app.functions.OneArgLambda
import app.functions.QuadLambda
import app.home.HomeScreens
import app.main.MainUtils
import app.navigation.EditorNavigationTarget
import app.navigation.NavBackStackEntry
import app.permission.NavigationAction
import app.premium.PremiumScreens
import app.compose.state2.ComposeContext
import app.compose.state2.ComposeDefaults
import app.serialization.JsonCodec
import app.serialization.ListCodec
import app.setup.SetupScreens
import pony.tothemoon.core.model.AppInfo
import pony.tothemoon.core.model.TimerInfo
import pony.tothemoon.focusguard.MainActivity

/** Content of the navigation graph's composable destinations, selected by route index. */
class NavRouteBuilder(val navController: EditorNavigationTarget, val activity: MainActivity, val routeIndex: Int) : QuadLambda {

    /**
     * The secondary constructor takes the same values with activity first.
     */
    constructor(activity: MainActivity, navController: EditorNavigationTarget, routeIndex: Int) : this(navController, activity, routeIndex)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val navigateUp = navController
        val activity = this.activity
        when (routeIndex) {
            0 -> {
                val backStackEntry = p2 as NavBackStackEntry
                val p = p3 as ComposeContext
                // A missing "from" argument becomes an empty string, never null.
                val from = backStackEntry.arguments()?.getString("from") ?: ""
                p.startReplaceGroup(268321813)
                // `or` rather than `||` makes every changedInstance call run, so the number of
                // compared slots stays fixed whichever one reports a change.
                val changed = p.changedInstance(navigateUp) or p.changedInstance(activity)
                val next = p.rememberedValue()
                val onPurchase = if (changed || next === ComposeDefaults.EMPTY) {
                    VoidAction(navigateUp, activity)
                        .also { p.updateRememberedValue(it) }
                } else {
                    next
                }
                p.end(false)
                PremiumScreens.PremiumPurchaseScreen(from, null, null, onPurchase as NoArgLambda, p, 0)
            }
            1 -> {
                val p = p3 as ComposeContext
                p.startReplaceGroup(268163884)
                val changed = p.changedInstance(activity)
                val next = p.rememberedValue()
                // The selection callback is rebuilt only when the activity instance changes, so
                // SetupScreen receives the same instance otherwise.
                val onSelect = if (changed || next === ComposeDefaults.EMPTY) {
                    ActivityCallback(activity, 1)
                        .also { p.updateRememberedValue(it) }
                } else {
                    next
                }
                p.end(false)
                p.startReplaceGroup(268175348)
                val changed2 = p.changedInstance(navigateUp)
                val next2 = p.rememberedValue()
                // The back action is a reference to navigateUp on the current controller, cached
                // until that controller instance changes.
                val onBack = if (changed2 || next2 === ComposeDefaults.EMPTY) {
                    NavigateUpReference(0, 0, EditorNavigationTarget::class.java, navigateUp, "navigateUp", "navigateUp()Z")
                        .also { p.updateRememberedValue(it) }
                } else {
                    next2
                }
                p.end(false)
                SetupScreens.SetupScreen(onSelect as OneArgLambda, onBack as NoArgLambda, p, 0)
            }
            2 -> {
                val backStackEntry = p2 as NavBackStackEntry
                val p = p3 as ComposeContext
                val timerJson = backStackEntry.arguments()?.getString("timer_info")
                // Without a "timer_info" argument this destination composes nothing and still
                // returns Unit.
                if (timerJson != null) {
                    val timer = JsonCodec.DEFAULT.decode(TimerInfo.serializer(), timerJson) as TimerInfo
                    p.startReplaceGroup(469549581)
                    // The unlock action depends on the activity, the controller and the decoded
                    // timer, and is rebuilt when any of them differs.
                    val changed = p.changedInstance(activity) or p.changedInstance(navigateUp) or p.changedInstance(timer)
                    val next = p.rememberedValue()
                    val onUnlock = if (changed || next === ComposeDefaults.EMPTY) {
                        NavigationAction(activity, navigateUp, timer, 7)
                            .also { p.updateRememberedValue(it) }
                    } else {
                        next
                    }
                    p.end(false)
                    MainUtils.AppLockScreen(timer, onUnlock as NoArgLambda, null, p, 0)
                }
            }
            else -> {
                val backStackEntry = p2 as NavBackStackEntry
                val p = p3 as ComposeContext
                // A missing "apps" argument gives an empty list.
                val apps = backStackEntry.arguments()?.getString("apps")
                    ?.let { JsonCodec.DEFAULT.decode(ListCodec(AppInfo.serializer(), 0), it) as List<*>? } ?: EmptyItems
                p.startReplaceGroup(268214601)
                val changed = p.changedInstance(navigateUp) or p.changedInstance(activity)
                val next = p.rememberedValue()
                val onAppsSelected = if (changed || next === ComposeDefaults.EMPTY) {
                    NavActionCallback(navigateUp, activity, 1)
                        .also { p.updateRememberedValue(it) }
                } else {
                    next
                }
                p.end(false)
                p.startReplaceGroup(268228282)
                // This action is tied to the specific back stack entry and is rebuilt when the
                // entry instance changes.
                val changed2 = p.changedInstance(navigateUp) or p.changedInstance(backStackEntry)
                val next2 = p.rememberedValue()
                val onEntryAction = if (changed2 || next2 === ComposeDefaults.EMPTY) {
                    EntryAction(navigateUp, backStackEntry, 0)
                        .also { p.updateRememberedValue(it) }
                } else {
                    next2
                }
                p.end(false)
                p.startReplaceGroup(268236212)
                val changed3 = p.changedInstance(navigateUp)
                val next3 = p.rememberedValue()
                val onBack = if (changed3 || next3 === ComposeDefaults.EMPTY) {
                    NavigateUpReference(0, 1, EditorNavigationTarget::class.java, navigateUp, "navigateUp", "navigateUp()Z")
                        .also { p.updateRememberedValue(it) }
                } else {
                    next3
                }
                p.end(false)
                HomeScreens.AppSelectionScreen(apps, null, onAppsSelected as OneArgLambda, onEntryAction as NoArgLambda, onBack as NoArgLambda, p, 0)
            }
        }
        return UnitResult.value
    }
}
