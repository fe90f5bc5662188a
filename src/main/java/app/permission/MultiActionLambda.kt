/*
 * Packs several no-argument UI actions into one class. The kind number picks a branch, and that
 * branch casts the three untyped fields to the types it needs, so a kind paired with the wrong
 * field types fails only when invoked. The two secondary constructors fix kind 2, a pager step,
 * and kind 3, a countdown tick; all other kinds come through the primary constructor. Branches
 * write Compose state, log Firebase Analytics events with empty bundles, hand work to ad loaders
 * through UiHelpers.invokeWithDefaults, and navigate with a NavHostController or
 * PhaseB.navigateSafely.
 */
package app.permission

import android.os.Bundle
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import app.applock.NativeAdLoaderTask
import app.apppicker.AppSelectionState
import app.apppicker.LockTarget
import app.navigation.PhaseB
import app.onboarding.PagerScrollCoroutine
import app.timer.DurationSelection
import ads.InterstitialAdLoader
import ads.RewardedAdLoader
import app.main.UiHelpers
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import pony.tothemoon.core.model.TimerInfo
import pony.tothemoon.emergency_dismiss_setting.EmergencyDismissSettingViewModel
import pony.tothemoon.focusguard.MainActivity

class MultiActionLambda(
    val target: Any?,
    val callback: Any?,
    val payload: Any?,
    val kind: Int,
) : () -> Unit {
    constructor(
        target: PagerState,
        payload: CoroutineScope,
        callback: () -> Any?,
    ) : this(target, callback, payload, 2)

    constructor(
        callback: () -> Any?,
        target: () -> Any?,
        payload: MutableLongState,
    ) : this(target, callback, payload, 3)

    override fun invoke(): Unit =
        when (kind) {
            // The current int is read first and passed to the target function, and the callback
            // runs only afterwards, so the target always sees the value from before the callback.
            0 -> {
                val value = (payload as MutableIntState).intValue
                (target as (Any?) -> Any?).invoke(value)
                (callback as () -> Any?).invoke()
                Unit
            }

            // The boolean state is set to false before the ad step. The view model's
            // enableEmergencyDismiss is passed twice, together with the interstitial loader.
            1 -> {
                (payload as MutableState<Any?>).value = false
                val viewModel = callback as EmergencyDismissSettingViewModel
                UiHelpers.invokeWithDefaults(
                    3,
                    null,
                    viewModel::enableEmergencyDismiss,
                    viewModel::enableEmergencyDismiss,
                    target as InterstitialAdLoader,
                )
                Unit
            }

            2 -> {
                val pager = target as PagerState
                // On page 0 a coroutine launched in the payload scope builds a
                // PagerScrollCoroutine for the pager. On any later page the CTA click event is
                // logged and then the callback runs.
                if (pager.currentPage == 0) {
                    (payload as CoroutineScope).launch { PagerScrollCoroutine(pager) }
                } else {
                    val analytics: FirebaseAnalytics = Firebase.analytics
                    val bundle = Bundle()
                    analytics.logEvent("CLICK_ONBOARDING_VALUE_DELIVERY_CTA", bundle)
                    (callback as () -> Any?).invoke()
                }
                Unit
            }

            3 -> {
                val state = payload as MutableLongState
                // Each call lowers the counter by one. Starting from 51, the first call reaches 50
                // and runs the callback; fifty more calls reach 0, which logs the completion event
                // and runs the target. A counter starting at 50 skips the callback, because it is
                // decremented before the check, and one starting at 0 or below matches neither
                // check.
                state.longValue = state.longValue + -1L
                if (state.longValue == 50L) {
                    (callback as () -> Any?).invoke()
                }
                if (state.longValue == 0L) {
                    val analytics: FirebaseAnalytics = Firebase.analytics
                    val bundle = Bundle()
                    analytics.logEvent("COMPLETE_EMERGENCY_DISMISS", bundle)
                    (target as () -> Any?).invoke()
                }
                Unit
            }

            4 -> {
                // When the flag is false, neither function runs. When it is true, the callback
                // runs before the payload.
                if ((target as Ref.BooleanRef).element) {
                    (callback as () -> Any?).invoke()
                    (payload as () -> Any?).invoke()
                }
                Unit
            }

            5 -> {
                if ((target as String) == "PREVIEW") {
                    val activity = callback as MainActivity
                    // After a preview the time sale starts, once: only while no end time is
                    // stored yet. Navigating back happens in every case.
                    val viewModel = activity.viewModel
                    // The flow is read inside a launched coroutine, so popBackStack below runs
                    // without waiting for the stored end time to be checked.
                    viewModel.viewModelScope.launch {
                        if (viewModel.appFlagPreference.timeSaleEndTimeFlow.first() == null) {
                            viewModel.appFlagPreference.startTimeSale()
                        }
                    }
                }
                (payload as NavHostController).popBackStack()
                Unit
            }

            6 -> {
                // pendingState is always cleared. Navigation happens only when the payload state
                // holds exactly true; false or null stays on the current screen.
                val viewModel = (target as MainActivity).viewModel
                viewModel.pendingState.value = false
                if ((payload as MutableState<*>).value as Boolean? == true) {
                    PhaseB.navigateSafely(callback as NavHostController, "premium_purchase/finish_timer")
                }
                Unit
            }

            7 -> {
                val activity = target as MainActivity
                val viewModel = activity.viewModel
                viewModel.timerRunningState.value = false
                // timerRunningState is cleared first, and then pendingState follows isLockEnabled.
                viewModel.pendingState.value = viewModel.isLockEnabled()
                // The cast needs a non-null Boolean here. Only users without an active premium go
                // through the interstitial step.
                if (!(activity.viewModel.isPremiumActive.value as Boolean)) {
                    UiHelpers.onSelectAllApps(activity.consentController.value as InterstitialAdLoader)
                }
                val navigation = callback as NavHostController
                navigation.popBackStack()
                // The back stack is popped first, so the lock finish screen takes the current
                // screen's place. The route embeds the TimerInfo through its string form.
                PhaseB.navigateSafely(navigation, "lock_finish/APP_LOCK/" + (payload as TimerInfo))
                Unit
            }

            8 -> {
                // The selection must be non-null, because the !! throws NullPointerException
                // otherwise. Its amount becomes the seconds of a preview TimerInfo, which is
                // passed to the target before the payload state is cleared.
                val selection = (callback as MutableState<*>).value as DurationSelection?
                val amount = selection!!.amount
                val info = TimerInfo(seconds = amount, isPreview = true)
                (target as (Any?) -> Any?).invoke(info)
                (payload as MutableState<Any?>).value = false
                Unit
            }

            9 -> {
                val lockTarget = target as LockTarget
                // The payload is set to true only when the target is an AppSelectionState whose
                // selection changed. Every other LockTarget runs the callback instead.
                val selection = if (lockTarget is AppSelectionState) lockTarget else null
                if (selection != null && selection.selectionChanged) {
                    (payload as MutableState<Any?>).value = true
                } else {
                    (callback as () -> Any?).invoke()
                }
                Unit
            }

            else -> {
                (payload as MutableState<Any?>).value = false
                val flag = Ref.BooleanRef()
                // The reward marks the flag; the ad's dismissal then runs onFinish only if it is set
                val dispatcher = { flag.element = true }
                val onFinish = callback as () -> Unit
                // onFinish is passed twice: once wrapped with the flag in NativeAdLoaderTask, and
                // once on its own.
                UiHelpers.invokeWithDefaults(1, dispatcher, NativeAdLoaderTask(flag, onFinish)::invoke, onFinish, target as RewardedAdLoader)
                Unit
            }
        }
}
