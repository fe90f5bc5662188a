/*
 * Packs many small UI actions into one no-argument callback, and kind chooses which branch runs.
 * Most branches log a Firebase Analytics event, update Compose state, navigate through
 * PhaseB.navigateSafely or start an Activity, and then pass control to a callback held in first or
 * second. Every branch ends by returning Unit.
 */
package app.ui

import androidx.compose.runtime.MutableState as X_2

import app.analytics.AnalyticsEvent
import app.ads.core.AdColonyCore
import app.billing.BillingViewModel
import app.home.HomeDestination
import app.lockscreen.LockAppSource
import app.lockscreen.LockStateDefault
import app.lockscreen.LockStateOther
import app.lockscreen.LockType
import app.lockscreen.ReservedStateObject
import app.model.serial.LockCategory
import app.model.serial.LockMode
import app.model.serial.ReservedLockFactory
import app.navigation.PhaseB
import app.onboarding.OnboardingViewModel
import app.onboarding.ReservedLockCoroutine

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast

import androidx.compose.runtime.MutableLongState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavHostController

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import pony.tothemoon.core.model.AppInfo
import pony.tothemoon.core.model.ReservedLock
import pony.tothemoon.core.model.TimerInfo
import pony.tothemoon.feature.timer.LockScreenService
import pony.tothemoon.focusguard.MainActivity

class DeferredActionLambda : () -> Any? {
    /**
     * Any value without its own branch, such as 7, 9, 14, 20 or 25, reaches the final branch,
     * which casts first to BillingViewModel.
     */
    val kind: Int
    /**
     * first and second have no fixed type. Each branch casts them to what it expects, so a kind
     * paired with the wrong arguments fails with ClassCastException only when invoke runs.
     */
    val first: Any?
    val second: Any?

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Fixes kind 13 and stores its parameters in reverse field order, so DeferredActionLambda(a,
     * b) later sets a to false and b to true.
     */
    constructor(second: X_2<Boolean>, first: X_2<Boolean>) {
        kind = 13
        this.second = second
        this.first = first
    }

    override fun invoke(): Any? {
        return when (kind) {
            // The state is cleared before proceed, so it is already false when the view model
            // moves on; AppNavGraph passes this action as the second callback to
            // ConsentGate.request.
            0 -> {
                (second as X_2<Boolean>).value = false
                (first as EntryViewModel).proceed()
                Unit
            }
            1 -> {
                // toList takes the blackApps contents at call time and passes them as a List.
                val list = (second as ReservedLock).blackApps.toList()
                (first as (Any?) -> Unit)(list)
                Unit
            }
            2 -> {
                // Reads the state's value when the action runs, not when it is built, and requires
                // that value to be a Set.
                val value = (second as X_2<*>).value as Set<*>
                (first as (Any?) -> Unit)(value)
                Unit
            }
            3 -> {
                // The route is computed from the destination each time the action runs.
                val route = (second as HomeDestination).route()
                PhaseB.navigateSafely(first as NavHostController, route)
                Unit
            }
            4 -> {
                // TAB_TIMER gets one string parameter, and the callback in second receives false
                // only after logging.
                val pair = Pair("time", w9.a_2.S((first as TimerInfo).time))
                val analytics = Firebase.analytics
                val bundle = Bundle()
                bundle.putString(pair.first, pair.second.toString())
                analytics.logEvent("TAB_TIMER", bundle)
                (second as (Any?) -> Unit)(false)
                Unit
            }
            5 -> {
                val viewModel = first as OnboardingViewModel
                // Saving the first reserved lock (and setting its alarms) is launched and not
                // awaited, so navigation to "finish" happens immediately.
                CoroutineScope(Dispatchers.IO).launch { ReservedLockCoroutine(viewModel) }
                PhaseB.navigateSafely(second as NavHostController, "finish")
                Unit
            }
            6 -> {
                val event = AnalyticsEvent.SET_ONBOARDING_RESERVED_LOCK_TIME
                val lock = first as ReservedLock
                // The lock's length is logged as its duration
                val bundle = Bundle()
                for (pair in arrayOf(Pair("duration", w9.a_2.S(lock.timerInfo.time)), Pair("time", w9.a_2.S(lock.timerInfo.time)))) {
                    bundle.putString(pair.first, pair.second)
                }
                // The time-setting event carries the parameters, and the CTA click is logged with
                // an empty bundle; second runs after both.
                Firebase.analytics.logEvent(event.name, bundle)
                Firebase.analytics.logEvent(AnalyticsEvent.CLICK_ONBOARDING_TIME_SETTING_CTA.name, Bundle())
                (second as () -> Unit)()
                Unit
            }
            8 -> {
                // Builds a default lock (ReservedLockFactory's defaults) and hands it over together
                // with the captured LockMode.
                val lock = ReservedLockFactory.createLock()
                (first as (Any?, Any?) -> Unit)(lock, second as LockMode)
                Unit
            }
            10 -> {
                val analytics = Firebase.analytics
                val bundle = Bundle()
                analytics.logEvent("CLICK_INQUIRY_CONTACT", bundle)
                val context = first as Context
                // The contact address comes from a string resource and opens with a VIEW intent;
                // the state becomes true only after startActivity returns, so an exception there
                // leaves it unchanged.
                val contactUrl = context.getString(2131886246)
                context.startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse(contactUrl)
                    )
                )
                (second as X_2<Boolean>).value = true
                Unit
            }
            11 -> {
                val remainedTimes = second as MutableLongState
                // remained_count is read before the current time overwrites the state, so the event
                // logs the old value.
                val pair = Pair("remained_count", remainedTimes.longValue)
                val analytics = Firebase.analytics
                val bundle = Bundle()
                bundle.putString(pair.first, pair.second.toString())
                analytics.logEvent("CANCEL_EMERGENCY_DISMISS", bundle)
                remainedTimes.longValue = System.currentTimeMillis()
                (first as () -> Unit)()
                Unit
            }
            12 -> {
                val info = second as TimerInfo
                // The service restarts before FINISH_TIMER is logged. Each value is stored with
                // toString, so is_preview is sent as the text true or false.
                val mode = if (info.isPreview) LockType.PREVIEW else LockType.NORMAL
                (first as LockScreenService).resetAndStart(mode)
                val pairs = arrayOf<Pair<String, Any>>(
                    Pair("is_preview", info.isPreview),
                    Pair("time", w9.a_2.S(info.time)),
                )
                val analytics = Firebase.analytics
                val bundle = Bundle()
                for (pair in pairs) {
                    bundle.putString(pair.first, pair.second.toString())
                }
                analytics.logEvent("FINISH_TIMER", bundle)
                Unit
            }
            13 -> {
                (second as X_2<Boolean>).value = false
                (first as X_2<Boolean>).value = true
                Unit
            }
            15 -> {
                val remainedTimes = second as MutableLongState
                // Only positive values are forwarded: 1500 is passed on, while 0 or a negative
                // value does nothing.
                if (remainedTimes.longValue > 0L) {
                    (first as (Any?) -> Unit)(remainedTimes.longValue)
                }
                Unit
            }
            16 -> {
                (first as (Any?) -> Unit)((second as List<*>).toSet())
                Unit
            }
            17 -> {
                (first as (Any?) -> Unit)(second as LockStateOther)
                Unit
            }
            18 -> {
                (first as Ref.BooleanRef).element = true
                (second as SoftwareKeyboardController).hide()
                Unit
            }
            19 -> {
                (first as SoftwareKeyboardController).hide()
                (second as () -> Unit)()
                Unit
            }
            21 -> {
                (first as () -> Unit)()
                (second as () -> Unit)()
                Unit
            }
            22 -> {
                // A null or false value skips navigation; the route fills the {from} argument of
                // premium_purchase/{from} with finish_timer.
                if ((second as X_2<*>).value as Boolean? == true) {
                    PhaseB.navigateSafely(first as NavHostController, "premium_purchase/finish_timer")
                }
                Unit
            }
            23 -> {
                val app = first as LockAppSource
                val context: Context = second as MainActivity
                // Phone and message apps open a dial or SMS intent, and a failure is reported with
                // a Toast. Any other app must be LockStateOther, or NoWhenBranchMatchedException is thrown.
                if (app == LockStateDefault) {
                    val failure = runCatching {
                        val intent = Intent("android.intent.action.DIAL")
                        intent.setFlags(268435456)
                        context.startActivity(intent)
                    }.exceptionOrNull()
                    if (failure != null) {
                        Toast.makeText(context, 2131886630, 0).show()
                    }
                } else if (app == ReservedStateObject) {
                    val failure = runCatching {
                        val intent = Intent("android.intent.action.SENDTO")
                        intent.setData(Uri.parse("smsto:"))
                        intent.setFlags(268435456)
                        context.startActivity(intent)
                    }.exceptionOrNull()
                    if (failure != null) {
                        Toast.makeText(context, 2131886631, 0).show()
                    }
                } else {
                    if (app !is LockStateOther) {
                        throw NoWhenBranchMatchedException()
                    }
                    // A package with no launch intent is ignored without any message.
                    val launchIntent = context.packageManager.getLaunchIntentForPackage(app.packageName)
                    if (launchIntent != null) {
                        context.startActivity(launchIntent)
                    }
                }
                Unit
            }
            24 -> {
                // second runs only after AdColonyCore.show returns.
                AdColonyCore.show(false, first as Activity)
                (second as () -> Unit)()
                Unit
            }
            26 -> {
                (first as (Any?) -> Unit)(second as LockCategory)
                Unit
            }
            27 -> {
                // LockCategory.NONE never triggers second.
                if (first as LockCategory != LockCategory.NONE) {
                    (second as () -> Unit)()
                }
                Unit
            }
            28 -> {
                (first as (Any?) -> Unit)(second as AppInfo)
                Unit
            }
            else -> {
                // The selected plan's type is logged as subscription_type before purchase starts
                // with the given Activity.
                val viewModel = first as BillingViewModel
                val pair = Pair("subscription_type", viewModel.selectedPlan().type)
                val analytics = Firebase.analytics
                val bundle = Bundle()
                bundle.putString(pair.first, pair.second.toString())
                analytics.logEvent("CLICK_PREMIUM_PURCHASE", bundle)
                viewModel.purchase(second as Activity)
                Unit
            }
        }
    }
}
