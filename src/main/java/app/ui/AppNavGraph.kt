/*
 * Acts as one (Any?) -> Unit callback with two modes, fixed by the constructor that built it. Kind
 * 0 takes a Boolean grant result and either proceeds with the EntryViewModel, goes through the
 * ConsentGate first, or launches a decline task. Kind 1 takes a NavGraphBuilder and hands each
 * route pattern, its argument list and a keyed content lambda to S7.l_2.o. Calling an instance
 * with the other mode's argument type fails with ClassCastException.
 */
package app.ui

import Ja.GateCallback

import app.onboarding.NavRouteBuilder as SettingRouteLambda
import app.onboarding.ScreenContentLambda2 as OnboardingRouteLambda

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

import app.di.AppLockRoute
import app.di.AppLockRoutes
import app.di.AppLockSettingRoutes
import app.di.EditorRoutes
import app.di.FlagRouteLambda
import app.di.HomeRoutes
import app.di.LockFinishRoutes
import app.di.NavRouteBuilder
import app.di.PremiumRoutes
import app.settings.lock.DestinationScreen

import kotlinx.coroutines.launch

import pony.tothemoon.focusguard.MainActivity

import ads.ConsentGate

class AppNavGraph : (Any?) -> Unit {
    /**
     * 0 for the grant-result mode and 1 for the route mode; only the constructors set it.
     */
    val kind: Int
    /**
     * Holds the EntryViewModel in kind 0 and the MainActivity in kind 1, and second holds the
     * ConsentGate or the NavHostController; invoke casts both by kind.
     */
    val first: Any?
    val state: MutableState<Boolean>
    val second: Any?
    val flag: Boolean

    constructor(activity: MainActivity, state: MutableState<Boolean>, navController: NavHostController, flag: Boolean) {
        kind = 1
        first = activity
        this.state = state
        second = navController
        this.flag = flag
    }

    constructor(flag: Boolean, viewModel: EntryViewModel, gate: ConsentGate, state: MutableState<Boolean>) {
        kind = 0
        this.flag = flag
        first = viewModel
        second = gate
        this.state = state
    }

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val granted = arg as Boolean
                val viewModel = first as EntryViewModel
                // Granted with flag proceeds at once. Granted without flag sets state to true and
                // asks the gate, whose second callback (DeferredActionLambda kind 0) sets state
                // back to false before proceeding. Not granted launches DeclineTask in the view
                // model's scope.
                if (granted && flag) {
                    viewModel.proceed()
                } else if (granted) {
                    state.value = true
                    val gate = second as ConsentGate
                    gate.request(GateCallback(gate, viewModel, state, 1), DeferredActionLambda(0, viewModel, state))
                } else {
                    viewModel.viewModelScope.launch(block = DeclineTask(viewModel, null))
                }
            }
            else -> {
                val builder = arg as NavGraphBuilder
                val activity = first as MainActivity
                // Routes without an argument list pass 254 as the last value, and routes with an
                // ARGUMENTS list pass 252.
                S7.l_2.o(builder, "onboarding", null, d0.a_2(1134002145, OnboardingRouteLambda(1, activity), true), 254)
                val navController = second as NavHostController
                S7.l_2.o(builder, "home/{destination}", HomeRoutes.ARGUMENTS, d0.a_2(1681279768, DestinationScreen(activity, state, navController), true), 252)
                S7.l_2.o(builder, "preview_setting", null, d0.a_2(-1358905511, NavRouteBuilder(activity, navController, 1), true), 254)
                S7.l_2.o(builder, "app_lock/{timer_info}", AppLockRoutes.ARGUMENTS, d0.a_2(-104123494, NavRouteBuilder(activity, navController, 2), true), 252)
                S7.l_2.o(builder, "app_lock_setting/{apps}", AppLockSettingRoutes.ARGUMENTS, d0.a_2(1150658523, NavRouteBuilder(navController, activity, 3), true), 252)
                // editor and prevent_edit_setting share SettingRouteLambda with selectors 3 and 4,
                // while NavRouteBuilder gets selectors 0 to 3 with its activity and navController
                // order varying by selector.
                S7.l_2.o(builder, "editor/{reserved_lock}/{lock_type}", EditorRoutes.ARGUMENTS, d0.a_2(-1889526756, SettingRouteLambda(navController, 3), true), 252)
                S7.l_2.o(builder, "emergency_dismiss_setting", null, d0.a_2(-634744739, FlagRouteLambda(flag, navController, 0), true), 254)
                S7.l_2.o(builder, "white_app_setting", null, d0.a_2(620037278, FlagRouteLambda(flag, navController, 1), true), 254)
                S7.l_2.o(builder, "prevent_edit_setting", null, d0.a_2(1874819295, SettingRouteLambda(navController, 4), true), 254)
                // DeferredActionLambda kind 22 navigates here with from set to finish_timer.
                S7.l_2.o(builder, "premium_purchase/{from}", PremiumRoutes.ARGUMENTS, d0.a_2(-1165365984, NavRouteBuilder(navController, activity, 0), true), 252)
                S7.l_2.o(builder, "lock_finish/{from}/{timer_info}", LockFinishRoutes.ARGUMENTS, d0.a_2(-1594394612, AppLockRoute(flag, activity, navController), true), 252)
            }
        }
    }
}
