package app.di

import android.content.Context
import android.os.PowerManager
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.core.UnitResult
import app.functions.BinaryLambda
import app.functions.CallableFunction
import app.functions.NoArgLambda
import app.functions.OneArgLambda
import app.helpers.ComposeHelpers
import app.home.HomeDestination
import app.home.HomeScreens
import app.lambdas.ComposableLambdas
import app.layout.Arrangements
import app.layout.ColumnPolicies
import app.layout.LayoutModifiers
import app.main.MainUtils
import app.main.StateUpdateCallback
import app.material.ColorPalette
import app.material.MaterialLocals
import app.material.ScaffoldLayout
import app.modifier.Alignments
import app.modifier.ModifierRoot
import app.modifier.Modifiers
import app.navhost.NavControllers
import app.navigation.NavBackStackEntry
import app.navigation.Navigator
import app.references.FunctionReferenceAction
import app.compose.state2.ComposeComposition
import app.compose.state2.ComposeContext
import app.compose.state2.ComposeDefaults
import app.runtime.ComposeState
import app.runtime.RuntimeMarker
import app.ui.helpers.Dialogs
import app.ui.helpers.Effects
import app.ui.helpers.MessageDialogs
import app.ui.shared.StringResources
import app.uinode.NodeUpdaters
import pony.tothemoon.focusguard.MainActivity

/**
 * Composable bodies of the main activity: 0 is the screen content, 1 the scaffold around it,
 * any other index the root that starts the resume effect.
 */
class MainContentLambda(val activity: MainActivity, val caseIndex: Int) : BinaryLambda {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val empty = ComposeDefaults.EMPTY
        val activity = this.activity
        val unit = UnitResult.value
        when (caseIndex) {
            0 -> {
                val p = p1 as ComposeContext
                // The low two bits of p2 are the change flags. A value of 2 means no parameter
                // changed, so when the composer allows skipping, the whole body is skipped and the
                // previous output stays.
                if (((p2 as Number).toInt() and 3) == 2 && p.isSkipping()) {
                    p.skipToGroupEnd()
                } else {
                    val navController = NavControllers.remember(arrayOf<Navigator>(), p)
                    activity.navController = navController
                    val modifier = ModifierRoot
                    val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, Alignments.START, p, 0)
                    val keyHash = p.compoundKeyHash
                    val locals = p.currentCompositionLocalMap()
                    val nodeModifier = Modifiers.materialize(p, modifier)
                    val factory = NodeUpdaters.CONSTRUCTOR
                    // Emits the column node that hosts the navigation graph
                    p.startReusableNode()
                    // A new node is created only on first insertion. On recomposition the existing
                    // node is reused, and the updateNode calls below apply only values that
                    // differ.
                    if (p.inserting) {
                        p.createNode(factory)
                    } else {
                        p.useNode()
                    }
                    ComposeComposition.updateNode(p, measurePolicy, NodeUpdaters.SET_MEASURE_POLICY)
                    ComposeComposition.updateNode(p, locals, NodeUpdaters.SET_RESOLVED_LOCALS)
                    val setKeyHash = NodeUpdaters.SET_COMPOSITE_KEY_HASH
                    // The key hash is written on insertion, or when the remembered value no longer
                    // matches the group's current compound key.
                    if (p.inserting || p.rememberedValue() != keyHash) {
                        ComposeHelpers.setKeyHash(keyHash, p, keyHash, setKeyHash)
                    }
                    ComposeComposition.updateNode(p, nodeModifier, NodeUpdaters.SET_MODIFIER)
                    val setupRequired = MainUtils.collectWithLifecycle(activity.viewModel.setupRequired, p)
                    val initializing = activity.viewModel.isInitializing()
                    // The initial value is null, so before the first back stack entry all three
                    // route checks pass. showHomeBar then depends only on setup and
                    // initialization.
                    val currentEntry = ComposeComposition.collectAsState(activity.navController.currentEntryFlow, null, null, p, 48, 2)
                    // The home bar is hidden on full-screen routes
                    val showHomeBar = !(setupRequired.value as Boolean) && !initializing &&
                        (currentEntry.value as NavBackStackEntry?)?.destination?.route != "onboarding" &&
                        (currentEntry.value as NavBackStackEntry?)?.destination?.route != "premium_purchase/{from}" &&
                        (currentEntry.value as NavBackStackEntry?)?.destination?.route != "app_lock/{timer_info}"
                    activity.NavigationHost(activity.navController, setupRequired.value as Boolean, LayoutModifiers.fillColumn(modifier), p, 0)
                    p.startReplaceGroup(-790584217)
                    if (showHomeBar) {
                        HomeScreens.HomeBar(HomeDestination.HOME, null, null, null, p, 6)
                    }
                    p.end(false)
                    // end(true) closes the node opened by startReusableNode. The home bar is
                    // therefore the last child of the column, and everything after it is emitted
                    // outside the column.
                    p.end(true)
                    p.startReplaceGroup(-920549715)
                    if (activity.viewModel.isInitializing()) {
                        Dialogs.LoadingOverlay(0, p)
                    }
                    p.end(false)
                    p.startReplaceGroup(-920547438)
                    if (activity.updateDialogVisible.value as Boolean) {
                        p.startReplaceGroup(-920545000)
                        // The dismiss action is cached in the slot table and rebuilt only when the
                        // activity instance changes, so UpdateDialog gets the same instance across
                        // recompositions.
                        val activityChanged = p.changedInstance(activity)
                        var onDismiss = p.rememberedValue()
                        if (activityChanged || onDismiss === empty) {
                            onDismiss = ActivityAction(activity, 3)
                            p.updateRememberedValue(onDismiss)
                        }
                        val dismissAction = onDismiss as NoArgLambda
                        p.end(false)
                        Dialogs.UpdateDialog(dismissAction, p, 0)
                    }
                    p.end(false)
                    // The context is consumed outside any conditional group, so the slot layout
                    // does not depend on whether the battery dialog is visible.
                    val c = p.consume(AndroidCompositionLocals_androidKt.b) as Context
                    p.startReplaceGroup(-920541474)
                    if (activity.viewModel.batteryOptimizationDialogVisible.value as Boolean) {
                        // If the package is already exempt, no dialog is shown even when the flag
                        // is set. The flag is not cleared here.
                        if (!c.getSystemService(PowerManager::class.java).isIgnoringBatteryOptimizations(c.packageName)) {
                            p.startReplaceGroup(-920536518)
                            val contextChanged = p.changedInstance(c)
                            var launchAction = p.rememberedValue()
                            if (contextChanged || launchAction === empty) {
                                launchAction = FunctionReferenceAction(0, c, MainUtils::class.java, "launchIgnoreBatteryOptimization",
                                    "launchIgnoreBatteryOptimization(Landroid/content/Context;)V", 1, 17)
                                p.updateRememberedValue(launchAction)
                            }
                            val launchFunction = launchAction as CallableFunction
                            p.end(false)
                            val onConfirm = launchFunction as NoArgLambda
                            val viewModel = activity.viewModel
                            p.startReplaceGroup(-920534397)
                            val viewModelChanged = p.changedInstance(viewModel)
                            var dismissAction = p.rememberedValue()
                            if (viewModelChanged || dismissAction === empty) {
                                dismissAction = FunctionReferenceAction(0, viewModel, MainViewModel::class.java, "dismissIgnoreBatteryOptimizationDialog",
                                    "dismissIgnoreBatteryOptimizationDialog()V", 0, 18)
                                p.updateRememberedValue(dismissAction)
                            }
                            val dismissFunction = dismissAction as CallableFunction
                            p.end(false)
                            Dialogs.BatteryOptimizationDialog(onConfirm, dismissFunction as NoArgLambda, p, 0)
                        }
                    }
                    // This closes the battery dialog group, opens the purchase-state group and
                    // returns that group's remembered slot.
                    var notPurchasedValue = ComposeHelpers.endAndStartGroup(-920530800, p, false)
                    // The state is seeded from isPurchased only on first composition and is not
                    // rebuilt when the activity changes. After that its value changes only through
                    // what holds this state object.
                    if (notPurchasedValue === empty) {
                        notPurchasedValue = ComposeComposition.mutableStateOf(!activity.viewModel.purchaseStore.isPurchased(), RuntimeMarker.STRUCTURAL_EQUALITY)
                        p.updateRememberedValue(notPurchasedValue)
                    }
                    val notPurchased = notPurchasedValue as ComposeState<*>
                    p.end(false)
                    p.startReplaceGroup(-920527570)
                    val activityChanged = p.changedInstance(activity)
                    var purchaseCallback = p.rememberedValue()
                    if (activityChanged || purchaseCallback === empty) {
                        // The callback receives the same state object that the promo check below
                        // reads.
                        purchaseCallback = StateUpdateCallback(activity, notPurchased, 5)
                        p.updateRememberedValue(purchaseCallback)
                    }
                    val onPurchaseUpdate = purchaseCallback as OneArgLambda
                    p.end(false)
                    Effects.ObservePurchases(onPurchaseUpdate, p, 0)
                    val viewModel = activity.viewModel
                    val promoAvailable = MainUtils.collectWithInitial(viewModel.promoAvailable, false, p)
                    p.startReplaceGroup(-920519087)
                    // All three conditions are state reads, so a change in any of them recomposes
                    // this check. The promo shows only when not purchased, a promo is available
                    // and it has not been shown yet.
                    if (notPurchased.value as Boolean && promoAvailable.value as Boolean && !(activity.viewModel.promoShown.value as Boolean)) {
                        Dialogs.PromoDialog(0, p)
                    }
                    p.end(false)
                    if ((activity.viewModel.messageState.value as MessageState).hasMessage()) {
                        val message = activity.viewModel.messageState.value as MessageState
                        val text: String
                        // Each known message has its own replace group. Any other message gets an
                        // empty group and an empty text, so the branches never share slots.
                        if (message == RestoredMessage) {
                            p.startReplaceGroup(-920509620)
                            text = StringResources.stringResource(2131886142, p)
                            p.end(false)
                        } else if (message == PurchasedMessage) {
                            p.startReplaceGroup(-920506453)
                            text = StringResources.stringResource(2131886605, p)
                            p.end(false)
                        } else if (message == FailedMessage) {
                            p.startReplaceGroup(-920503311)
                            text = StringResources.stringResource(2131886642, p)
                            p.end(false)
                        } else {
                            p.startReplaceGroup(1529251852)
                            p.end(false)
                            text = ""
                        }
                        MessageDialogs.MessageDialog(text, StringResources.stringResource(2131886108, p), true, null, null, null, null, false, false, null, p,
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
                    val fill: FillElement = androidx.compose.foundation.layout.c_2.c
                    // Case 1 wraps case 0 as the scaffold content, on the material background
                    // color.
                    ScaffoldLayout.Scaffold(0.0f, 12582918, 122, (p.consume(MaterialLocals.LOCAL_COLORS) as ColorPalette).background, 0L, p,
                        ComposableLambdas.create(680041065, MainContentLambda(activity, 0), p), fill, null, null)
                }
                return unit
            }
            else -> {
                val p = p1 as ComposeContext
                if ((3 and (p2 as Number).toInt()) == 2 && p.isSkipping()) {
                    p.skipToGroupEnd()
                } else {
                    // The effect is keyed on this value, so the resume coroutine is relaunched
                    // each time initializing changes.
                    val initializing: Boolean = activity.viewModel.isInitializing()
                    p.startReplaceGroup(-1755408443)
                    val activityChanged = p.changedInstance(activity)
                    var effect = p.rememberedValue()
                    if (activityChanged || effect === empty) {
                        // The coroutine lambda is created without a completion and rebuilt only
                        // when the activity instance changes.
                        effect = ResumeLaunchCoroutine(activity, null)
                        p.updateRememberedValue(effect)
                    }
                    val resumeEffect = effect as BinaryLambda
                    p.end(false)
                    ComposeComposition.launchedEffect(p, initializing, resumeEffect)
                    activity.AppContent(0, p)
                }
                return unit
            }
        }
    }
}
