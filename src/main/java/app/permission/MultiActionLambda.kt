package app.permission

import android.os.Bundle
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.ParcelableSnapshotMutableLongState
import com.google.firebase.analytics.FirebaseAnalytics
import app.alarm.ActionFunctionReference
import app.alarm.ReferenceActionDispatcher
import app.analytics.AnalyticsProvider
import app.applock.NativeAdLoaderTask
import app.apppicker.AppSelectionState
import app.apppicker.LockTarget
import app.coroutines.CoroutineLauncher
import app.flow.MainViewModelInitTask
import app.lock.LockScreenViewModel
import app.onboarding.PagerScrollCoroutine
import app.pager.PagerController
import app.scope.LaunchScope
import app.timer.DurationSelection
import app.lock.ui.ComposeLockUtils
import app.ui.helpers.EditorNavigationTarget
import ads.InterstitialAdLoader
import app.ui.helpers.NullaryLambda
import app.ui.helpers.ObservableState
import app.ui.helpers.OneArgLambda
import ads.RewardedAdLoader
import app.main.UiHelpers
import kotlin.jvm.internal.Ref
import pony.tothemoon.core.model.TimerInfo
import pony.tothemoon.focusguard.MainActivity

class MultiActionLambda(
    val target: Any?,
    val callback: Any?,
    val payload: Any?,
    val kind: Int,
) : NullaryLambda {
    constructor(
        target: PagerController,
        payload: LaunchScope,
        callback: NullaryLambda,
    ) : this(target, callback, payload, 2)

    /**
     * Argument order differs from the fields: the first parameter becomes callback and the second
     * becomes target.
     */
    constructor(
        callback: NullaryLambda,
        target: NullaryLambda,
        payload: ParcelableSnapshotMutableLongState,
    ) : this(target, callback, payload, 3)

    override fun invoke(): Any =
        when (kind) {
            0 -> {
                val value = (payload as ParcelableSnapshotMutableIntState).h()
                (target as OneArgLambda).invoke(value)
                (callback as NullaryLambda).invoke()
                Unit
            }

            1 -> {
                (payload as ObservableState).value = false
                val viewModel = callback as LockScreenViewModel
                UiHelpers.invokeWithDefaults(
                    3,
                    null,
                    ActionFunctionReference(0, viewModel, LockScreenViewModel::class.java, "enableEmergencyDismiss", "enableEmergencyDismiss()V", 0, 9),
                    ActionFunctionReference(0, viewModel, LockScreenViewModel::class.java, "enableEmergencyDismiss", "enableEmergencyDismiss()V", 0, 10),
                    target as InterstitialAdLoader,
                )
                Unit
            }

            2 -> {
                val pager = target as PagerController
                // On the first page the button only scrolls the pager; the click is logged and
                // callback runs only from later pages.
                if (pager.currentPage() == 0) {
                    val scroll = PagerScrollCoroutine(pager, null)
                    CoroutineLauncher.launch(payload as LaunchScope, null, null, scroll, 3)
                } else {
                    val analytics: FirebaseAnalytics = AnalyticsProvider.instance()
                    val bundle = Bundle()
                    analytics.a.e(bundle, null, "CLICK_ONBOARDING_VALUE_DELIVERY_CTA", false)
                    (callback as NullaryLambda).invoke()
                }
                Unit
            }

            3 -> {
                val state = payload as ParcelableSnapshotMutableLongState
                // One tick is counted per call. Starting from 100, callback fires after 50 calls
                // and target after 100. Starting at or below 50 never fires callback.
                state.i(state.h() + -1L)
                if (state.h() == 50L) {
                    (callback as NullaryLambda).invoke()
                }
                // Each check matches one exact value, so each action runs once as long as the
                // count only ever goes down by 1.
                if (state.h() == 0L) {
                    val analytics: FirebaseAnalytics = AnalyticsProvider.instance()
                    val bundle = Bundle()
                    analytics.a.e(bundle, null, "COMPLETE_EMERGENCY_DISMISS", false)
                    (target as NullaryLambda).invoke()
                }
                Unit
            }

            4 -> {
                if ((target as Ref.BooleanRef).element) {
                    (callback as NullaryLambda).invoke()
                    (payload as NullaryLambda).invoke()
                }
                Unit
            }

            5 -> {
                if ((target as String) == "PREVIEW") {
                    val activity = callback as MainActivity
                    // View-model init is launched only for the "PREVIEW" target with no lock state
                    // yet; navigating back happens in every case.
                    if (activity.setupViewModel().lockState.value == null) {
                        val viewModel = activity.setupViewModel()
                        CoroutineLauncher.launch(androidx.lifecycle.T_2.j(viewModel), null, null, MainViewModelInitTask(viewModel, null), 3)
                    }
                }
                (payload as EditorNavigationTarget).navigateBack()
                Unit
            }

            6 -> {
                val viewModel = (target as MainActivity).setupViewModel()
                viewModel.premiumState.value = false
                // Navigates only when the value is exactly true; null and false both stay put.
                if ((payload as ObservableState).value as Boolean? == true) {
                    ComposeLockUtils.navigateSafely(callback as EditorNavigationTarget, "premium_purchase/finish_timer")
                }
                Unit
            }

            7 -> {
                val activity = target as MainActivity
                val viewModel = activity.setupViewModel()
                viewModel.timerRunningState.value = false
                // timerRunningState is cleared first, and then premiumState follows isLockEnabled.
                viewModel.premiumState.value = viewModel.isLockEnabled()
                if (!(activity.setupViewModel().appFlagState.value as Boolean)) {
                    UiHelpers.onSelectAllApps(activity.lock.value as InterstitialAdLoader)
                }
                val navigation = callback as EditorNavigationTarget
                // Goes back before navigating, so the finish screen replaces the current entry.
                // The route embeds the string form of the TimerInfo.
                navigation.navigateBack()
                ComposeLockUtils.navigateSafely(navigation, "lock_finish/APP_LOCK/" + (payload as TimerInfo))
                Unit
            }

            8 -> {
                val selection = (callback as ObservableState).value as DurationSelection?
                val amount = selection!!.amount
                val info = TimerInfo(0, 0, amount, true, null, null, 51)
                (target as OneArgLambda).invoke(info)
                (payload as ObservableState).value = false
                Unit
            }

            9 -> {
                val lockTarget = target as LockTarget
                // Any LockTarget that is not an AppSelectionState always goes to callback.
                val selection = if (lockTarget is AppSelectionState) lockTarget else null
                if (selection != null && selection.selectionChanged) {
                    (payload as ObservableState).value = true
                } else {
                    (callback as NullaryLambda).invoke()
                }
                Unit
            }

            else -> {
                (payload as ObservableState).value = false
                // The same flag is shared by the dispatcher and the loader task, so each can see
                // what the other sets.
                val flag = Ref.BooleanRef()
                val dispatcher = ReferenceActionDispatcher(12, flag)
                val onFinish = callback as NullaryLambda
                UiHelpers.invokeWithDefaults(1, dispatcher, NativeAdLoaderTask(flag, onFinish), onFinish, target as RewardedAdLoader)
                Unit
            }
        }
}
