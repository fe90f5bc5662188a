/*
 * Four slots carry inputs whose types depend on the constructor; invoke casts them back and passes
 * them to SettingsUi.SettingsContent or AppListUi.AppList. For AppList the four inputs are folded
 * into one PurchaseAction. That object is replaced only when a check on one of them returns true
 * or compose.G yields V.l_2.a.
 */
package app.settings.lock

import V.X_2
import V.p_2
import app.applist.AppListUi
import onboarding.PurchaseAction
import app.settings.screen.SettingsUi
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/**
 * Destination content: [kind] 0 shows the settings screen, 1 the app list.
 */
@Suppress("UNCHECKED_CAST")
internal class SettingScreenContent : (Any?, NavBackStackEntry, p_2, Int) -> Unit {

    private val kind: Int
    private val callback: Any?
    private val viewModel: Any?
    private val emit: Any?
    private val navController: () -> Unit

    /**
     * The kind 1 branch reads callback and viewModel as X_2 and emit as NavHostController. navController stays a
     * plain lambda.
     */
    constructor(callback: X_2<Boolean>, viewModel: X_2<Boolean>, emit: NavHostController, navController: () -> Unit) {
        kind = 1
        this.callback = callback
        this.viewModel = viewModel
        this.emit = emit
        this.navController = navController
    }

    /**
     * AppNavGraph passes onSetting, onCancel, onConfirm and navigate here; SettingsContent
     * receives them in that same order, with navController first.
     */
    constructor(navController: () -> Unit, callback: () -> Unit, viewModel: () -> Unit, emit: (String) -> Unit) {
        kind = 0
        this.navController = navController
        this.callback = callback
        this.viewModel = viewModel
        this.emit = emit
    }

    override fun invoke(
        scope: Any?,
        entry: NavBackStackEntry,
        compose: p_2,
        changed: Int
    ) {
        when (kind) {
            0 -> {
                SettingsUi.SettingsContent(
                    navController,
                    callback as () -> Unit,
                    viewModel as () -> Unit,
                    emit as (String) -> Unit,
                    null,
                    compose,
                    0
                )
            }

            else -> {
                compose.Q(812068737)
                val firstState = callback as X_2<Any?>
                val firstChanged = compose.f(firstState)
                val secondState = viewModel as X_2<Any?>
                val statesChanged = firstChanged or compose.f(secondState)
                val navHost = emit as NavHostController
                val hostChanged = statesChanged or compose.h(navHost)
                // registerPurchase holds the combined result of all four checks, which `or` always
                // evaluates in full.
                val registerPurchase = hostChanged or compose.f(navController)
                var observeAction = compose.G()
                if (registerPurchase || observeAction === V.l_2.a) {
                    observeAction =
                        PurchaseAction(navHost, navController, firstState, secondState, 1)
                    compose.a0(observeAction)
                }
                val onClick = observeAction as () -> Unit
                compose.p(false)
                AppListUi.AppList(onClick, compose, 0)
            }
        }
    }
}
