/*
 * Supplies three composable bodies for the main activity, selected by caseIndex. The root case
 * remembers a resume coroutine, passes it with the initialization flag to launchedEffect, and then
 * calls activity.Content. Case 1 wraps a fresh case-0 instance as content. Case 0 remembers a
 * navigation controller, stores it on the activity, and emits a column node holding the navigation
 * screen and an optional home bar. It then adds loading, update, battery, promo and message
 * dialogs driven by view model state. Each remembered callback is rebuilt when its key instance
 * changes or its slot is empty, and reused otherwise.
 */
package app.di

import android.content.Context
import android.os.PowerManager
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.Navigator
import app.home.HomeDestination
import app.home.HomeScreens
import app.layout.LayoutModifiers
import app.main.DisposableEffectAction
import app.main.MainUtils
import app.navhost.NavControllers
import app.compose.state2.ComposeContext
import app.ui.helpers.Dialogs
import app.ui.helpers.Effects
import app.ui.helpers.MessageDialogs
import composelambda.RestartableLambdas
import kotlinx.coroutines.CoroutineScope
import pony.tothemoon.focusguard.MainActivity
import runtime.ComposerDefaults
import runtime.RuntimeConstants
import runtime.RuntimeFunctions

/**
 * Composable bodies of the main activity: 0 is the screen content, 1 the scaffold around it,
 * any other index the root that starts the resume effect.
 */
class MainContentLambda(val activity: MainActivity, val caseIndex: Int) : (Any?, Any?) -> Any? {
    /**
     * p1 is the composer and p2 the change flags. Each branch skips its whole body when the low
     * two bits of the flags equal 2 and the composer reports it can skip; for example, flags 6
     * give 6 and 3 = 2.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val empty = ComposerDefaults.EMPTY
        val activity = this.activity
        val unit = Unit
        when (caseIndex) {
            0 -> {
                val p = p1 as ComposeContext
                if (((p2 as Number).toInt() and 3) == 2 && p.isSkipping()) {
                    p.skipToGroupEnd()
                } else {
                    // The controller is assigned to the activity on every pass, so activity code
                    // reading navController sees the one remembered here.
                    val navController = NavControllers.remember(arrayOf<Navigator<*>>(), p)
                    activity.navController = navController
                    val modifier = h0.l_2.a
                    val measurePolicy = C.u_2.a(C.j_2.c, h0.b_2.n, p, 0)
                    val keyHash = p.compoundKeyHash
                    val locals = p.m()
                    val nodeModifier = h0.a_2.d(p, modifier)
                    val factory = G0.i.b
                    // Emits the column node that hosts the navigation graph
                    p.startReusableNode()
                    // While inserting, a new node is created from the factory; on later passes the
                    // existing node is reused, so the same column persists across recompositions.
                    if (p.inserting) {
                        p.createNode(factory)
                    } else {
                        p.useNode()
                    }
                    V.d_2.U(p, measurePolicy, G0.i.e)
                    V.d_2.U(p, locals, G0.i.d)
                    val setKeyHash = G0.i.f
                    // The key-hash step runs only on insertion or when the stored value differs
                    // from the current compound key hash.
                    if (p.inserting || p.rememberedValue() != keyHash) {
                        t.o_2.m(keyHash, p, keyHash, setKeyHash)
                    }
                    V.d_2.U(p, nodeModifier, G0.i.c)
                    // setupRequired and the current back stack entry are read as state values, so
                    // a change in either recomposes this body and re-evaluates the home bar
                    // condition.
                    val setupRequired = V.d_2.w(activity.viewModel.setupRequired, p)
                    val initializing = activity.viewModel.isInitializing()
                    val currentEntry = V.d_2.v(navController.currentBackStackEntryFlow, null, null, p, 48, 2)
                    // The home bar is hidden on full-screen routes
                    val showHomeBar = !(setupRequired.value as Boolean) && !initializing &&
                        (currentEntry.value as NavBackStackEntry?)?.destination?.route != "onboarding" &&
                        (currentEntry.value as NavBackStackEntry?)?.destination?.route != "premium_purchase/{from}" &&
                        (currentEntry.value as NavBackStackEntry?)?.destination?.route != "app_lock/{timer_info}"
                    // DrawScreen gets a fill modifier derived from the base modifier, and the
                    // unwrapped setup flag.
                    activity.DrawScreen(navController, setupRequired.value as Boolean, LayoutModifiers.fillColumn(modifier), p, 0)
                    p.startReplaceGroup(-790584217)
                    if (showHomeBar) {
                        HomeScreens.HomeBar(HomeDestination.HOME, null, null, null, p, 6)
                    }
                    p.end(false)
                    // end(false) closes the home bar group and end(true) closes the node opened by
                    // startReusableNode; the two must stay in this order.
                    p.end(true)
                    p.startReplaceGroup(-920549715)
                    // The loading overlay, and the dialogs after it, are composed after the column
                    // node is closed, outside it.
                    if (activity.viewModel.isInitializing()) {
                        Dialogs.LoadingOverlay(0, p)
                    }
                    p.end(false)
                    p.startReplaceGroup(-920547438)
                    if (activity.showDialog.value as Boolean) {
                        p.startReplaceGroup(-920545000)
                        val activityChanged = p.changedInstance(activity)
                        var onDismiss = p.rememberedValue()
                        // The dismiss callback is rebuilt only when the activity instance changes,
                        // so UpdateDialog keeps the same callback across passes.
                        if (activityChanged || onDismiss === empty) {
                            onDismiss = ScreenFactory(activity, 3)
                            p.updateRememberedValue(onDismiss)
                        }
                        val dismissAction = onDismiss as () -> Unit
                        p.end(false)
                        Dialogs.UpdateDialog(dismissAction, p, 0)
                    }
                    p.end(false)
                    val c = p.consume(LocalContext) as Context
                    p.startReplaceGroup(-920541474)
                    if (activity.viewModel.batteryOptimizationDialogVisible.value as Boolean) {
                        // The battery dialog shows only when the view model asks for it and the
                        // system reports the package is not exempt. A null PowerManager would
                        // throw at the non-null assertion.
                        if (!c.getSystemService(PowerManager::class.java)!!.isIgnoringBatteryOptimizations(c.packageName)) {
                            p.startReplaceGroup(-920536518)
                            val contextChanged = p.changedInstance(c)
                            var launchAction = p.rememberedValue()
                            // The launch callback captures the current Context and is rebuilt when
                            // that instance changes; the dismiss callback below does the same for
                            // the view model.
                            if (contextChanged || launchAction === empty) {
                                launchAction = { MainUtils.launchIgnoreBatteryOptimization(c) }
                                p.updateRememberedValue(launchAction)
                            }
                            val launchFunction = launchAction as () -> Unit
                            p.end(false)
                            val onConfirm = launchFunction
                            val viewModel = activity.viewModel
                            p.startReplaceGroup(-920534397)
                            val viewModelChanged = p.changedInstance(viewModel)
                            var dismissAction = p.rememberedValue()
                            if (viewModelChanged || dismissAction === empty) {
                                dismissAction = { viewModel.dismissIgnoreBatteryOptimizationDialog() }
                                p.updateRememberedValue(dismissAction)
                            }
                            val dismissFunction = dismissAction as () -> Unit
                            p.end(false)
                            Dialogs.BatteryOptimizationDialog(onConfirm, dismissFunction, p, 0)
                        }
                    }
                    // The purchase state is remembered once, seeded with the inverse of
                    // isPremiumActive at first composition. Afterwards it changes only through
                    // code holding the state, such as the purchase callback built below, which
                    // receives it.
                    var notPurchasedValue = t.o_2.f(-920530800, p, false)
                    if (notPurchasedValue === empty) {
                        notPurchasedValue = RuntimeFunctions.mutableState(!activity.viewModel.isPremiumActive.value, RuntimeConstants.STRUCTURAL)
                        p.updateRememberedValue(notPurchasedValue)
                    }
                    val notPurchased = notPurchasedValue as MutableState<*>
                    p.end(false)
                    p.startReplaceGroup(-920527570)
                    val activityChanged = p.changedInstance(activity)
                    var purchaseCallback = p.rememberedValue()
                    if (activityChanged || purchaseCallback === empty) {
                        purchaseCallback = DisposableEffectAction(activity, notPurchased, 5)
                        p.updateRememberedValue(purchaseCallback)
                    }
                    val onPurchaseUpdate = purchaseCallback as (Any) -> Any
                    p.end(false)
                    // ObservePurchases receives a callback that is rebuilt only when the activity
                    // instance changes.
                    Effects.ObservePurchases(onPurchaseUpdate, p, 0)
                    val viewModel = activity.viewModel
                    val promoAvailable = V.d_2.v(viewModel.promoAvailable, false, null, p, 48, 0)
                    p.startReplaceGroup(-920519087)
                    // The promo dialog needs all three conditions: not purchased, promo available
                    // and promo not yet shown. If notPurchased holds false, the dialog is skipped
                    // whatever the other two say.
                    if (notPurchased.value as Boolean && promoAvailable.value as Boolean && !(activity.viewModel.promoShown.value as Boolean)) {
                        Dialogs.PromoDialog(0, p)
                    }
                    p.end(false)
                    // Each known message object selects a different text inside its own replace
                    // group. Any other message that reports hasMessage still shows the dialog, but
                    // with an empty text.
                    if ((activity.viewModel.messageState.value as MessageState).hasMessage()) {
                        val message = activity.viewModel.messageState.value as MessageState
                        val text: String
                        if (message == RestoredMessage) {
                            p.startReplaceGroup(-920509620)
                            text = S7.l_2.K(2131886142, p)
                            p.end(false)
                        } else if (message == PurchasedMessage) {
                            p.startReplaceGroup(-920506453)
                            text = S7.l_2.K(2131886605, p)
                            p.end(false)
                        } else if (message == FailedMessage) {
                            p.startReplaceGroup(-920503311)
                            text = S7.l_2.K(2131886642, p)
                            p.end(false)
                        } else {
                            p.startReplaceGroup(1529251852)
                            p.end(false)
                            text = ""
                        }
                        MessageDialogs.MessageDialog(text, S7.l_2.K(2131886108, p), true, null, null, null, null, false, false, null, p,
                            384, 1016)
                    }
                }
                return unit
            }
            1 -> {
                val p = p1 as ComposeContext
                if (((p2 as Number).toInt() and 3) == 2 && p.isSkipping()) {
                    p.skipToGroupEnd()
                } else {
                    // Builds a new case-0 instance for the same activity and passes it through
                    // RestartableLambdas.remember under a fixed key. It goes along with the
                    // background value read from the composition and a fill modifier.
                    val fill: h0.o_2 = androidx.compose.foundation.layout.c_2.c
                    S.f0_2.a(0.0f, 12582918, 122, (p.consume(S.u_2.a) as S.s_2).background, 0L, p,
                        RestartableLambdas.remember(680041065, MainContentLambda(activity, 0), p), fill, null, null)
                }
                return unit
            }
            else -> {
                val p = p1 as ComposeContext
                if ((3 and (p2 as Number).toInt()) == 2 && p.isSkipping()) {
                    p.skipToGroupEnd()
                } else {
                    // The initializing flag is read on each pass and given to launchedEffect as
                    // its key, together with the remembered coroutine.
                    val initializing: Boolean = activity.viewModel.isInitializing()
                    p.startReplaceGroup(-1755408443)
                    val activityChanged = p.changedInstance(activity)
                    var effect = p.rememberedValue()
                    // ResumeLaunchCoroutine is rebuilt only when the activity instance changes, so
                    // recompositions with the same activity pass the same coroutine object.
                    if (activityChanged || effect === empty) {
                        effect = ResumeLaunchCoroutine(activity, null)
                        p.updateRememberedValue(effect)
                    }
                    val resumeEffect = effect as suspend CoroutineScope.() -> Unit
                    p.end(false)
                    RuntimeFunctions.launchedEffect(p, initializing, resumeEffect)
                    // activity.Content composes after the effect call, within the same pass.
                    activity.Content(0, p)
                }
                return unit
            }
        }
    }
}
