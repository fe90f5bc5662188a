package app.ui

import G9.A_2

import Ja.GateCallback

import Ra.HomeRouteLambda

import Ua.OnboardingRouteLambda
import Ua.SettingRouteLambda

import V.X_2

import androidx.lifecycle.T_2

import app.di.AppLockRoute
import app.di.AppLockSettingRoute
import app.di.EditorRoute
import app.di.FlagRouteLambda
import app.di.HomeRoute
import app.di.LockFinishRoute
import app.di.LockFinishRouteLambda
import app.di.PremiumPurchaseRoute
import app.di.ScreenRouteLambda

import f2.B_2
import f2.D_2

import pony.tothemoon.focusguard.MainActivity

import ads.ConsentGate

/**
 * One class serves two callbacks. Kind 0 takes a consent result as a Boolean, and kind 1 fills a
 * navigation builder. Each constructor fixes kind and what first and second hold.
 */
class AppNavGraph : (Any?) -> Unit {
    val kind: Int
    val first: Any?
    val state: X_2<Boolean>
    val second: Any?
    val flag: Boolean

    constructor(activity: MainActivity, state: X_2<Boolean>, navController: D_2, flag: Boolean) {
        kind = 1
        first = activity
        this.state = state
        second = navController
        this.flag = flag
    }

    constructor(flag: Boolean, viewModel: EntryViewModel, gate: ConsentGate, state: X_2<Boolean>) {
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
                // Granted with flag proceeds at once. Granted without flag sets state and asks the
                // gate first. A refusal launches DeclineTask through A_2.w.
                if (granted && flag) {
                    viewModel.proceed()
                } else if (granted) {
                    // Set true before the request; DeferredActionLambda kind 0 resets it to false
                    // before proceeding.
                    state.value = true
                    val gate = second as ConsentGate
                    gate.request(GateCallback(gate, viewModel, state, 1), DeferredActionLambda(0, viewModel, state))
                } else {
                    A_2.w(T_2.j(viewModel), null, null, DeclineTask(viewModel, null), 3)
                }
            }
            else -> {
                val builder = arg as B_2
                val activity = first as MainActivity
                // Routes with {placeholders} pass their argument lists and mask 252. Routes
                // without them pass null and mask 254, which differs from 252 only by bit 2.
                S7.l_2.o(builder, "onboarding", null, d0.a_2(1134002145, OnboardingRouteLambda(1, activity), true), 254)
                val navController = second as D_2
                S7.l_2.o(builder, "home/{destination}", HomeRoute.arguments, d0.a_2(1681279768, HomeRouteLambda(activity, state, navController), true), 252)
                S7.l_2.o(builder, "preview_setting", null, d0.a_2(-1358905511, ScreenRouteLambda(activity, navController, 1), true), 254)
                S7.l_2.o(builder, "app_lock/{timer_info}", AppLockRoute.arguments, d0.a_2(-104123494, ScreenRouteLambda(activity, navController, 2), true), 252)
                S7.l_2.o(builder, "app_lock_setting/{apps}", AppLockSettingRoute.arguments, d0.a_2(1150658523, ScreenRouteLambda(navController, activity, 3), true), 252)
                S7.l_2.o(builder, "editor/{reserved_lock}/{lock_type}", EditorRoute.arguments, d0.a_2(-1889526756, SettingRouteLambda(navController, 3), true), 252)
                S7.l_2.o(builder, "emergency_dismiss_setting", null, d0.a_2(-634744739, FlagRouteLambda(flag, navController, 0), true), 254)
                S7.l_2.o(builder, "white_app_setting", null, d0.a_2(620037278, FlagRouteLambda(flag, navController, 1), true), 254)
                S7.l_2.o(builder, "prevent_edit_setting", null, d0.a_2(1874819295, SettingRouteLambda(navController, 4), true), 254)
                S7.l_2.o(builder, "premium_purchase/{from}", PremiumPurchaseRoute.arguments, d0.a_2(-1165365984, ScreenRouteLambda(navController, activity, 0), true), 252)
                S7.l_2.o(builder, "lock_finish/{from}/{timer_info}", LockFinishRoute.arguments, d0.a_2(-1594394612, LockFinishRouteLambda(flag, activity, navController), true), 252)
            }
        }
    }
}
