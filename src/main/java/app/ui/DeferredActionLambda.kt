package app.ui

import E7.K_2

import G9.A_2
import G9.I_2

import La.AnalyticsEvent

import Ma.LockKind
import Ma.PopupType
import Ma.ReservedLockDefaults

import Ra.HomeDestination

import Ua.FinishOnboardingTask
import Ua.OnboardingViewModel

import V.X_2

import Wa.EditorViewModel

import Z9.k

import app.lockscreen.EmergencyApp
import app.lockscreen.InstalledApp
import app.model.serial.LockMode
import app.lockscreen.MessageApp
import app.lockscreen.PhoneApp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast

import androidx.compose.runtime.ParcelableSnapshotMutableLongState

import ba.v_2

import json.s_2

import app.launcher.BottomSheetController

import f2.D_2

import gb.SettingSaveTask
import gb.SettingViewModel

import app.helpers.l_2

import ib.AppItem

import java.util.Locale

import kotlin.jvm.internal.Ref

import app.billing.PremiumViewModel

import mb.AppClock

import pony.tothemoon.core.model.ReservedLock
import pony.tothemoon.core.model.TimerInfo
import pony.tothemoon.feature.timer.LockScreenService
import pony.tothemoon.focusguard.MainActivity

/**
 * Zero-argument callback that dispatches on kind. The types of first and second depend on kind,
 * and any kind not listed falls to the premium-purchase branch.
 */
class DeferredActionLambda : () -> Any? {
    val kind: Int
    val first: Any?
    val second: Any?

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Used only for kind 13. Note the swapped parameter order: second is later cleared and first
     * is set.
     */
    constructor(second: X_2<Boolean>, first: X_2<Boolean>) {
        kind = 13
        this.second = second
        this.first = first
    }

    override fun invoke(): Any? {
        return when (kind) {
            // Clears state before proceed(), undoing the true set in AppNavGraph before the gate
            // request.
            0 -> {
                (second as X_2<Boolean>).value = false
                (first as EntryViewModel).proceed()
                Unit
            }
            1 -> {
                val list = l_2.h1((second as ReservedLock).items)
                (first as (Any?) -> Unit)(list)
                Unit
            }
            2 -> {
                val value = (second as X_2<*>).value as Set<*>
                (first as (Any?) -> Unit)(value)
                Unit
            }
            3 -> {
                val route = (second as HomeDestination).route()
                s6.b_2.N(first as D_2, route)
                Unit
            }
            4 -> {
                // Analytics values are stored as strings through toString(); for example, a
                // Boolean becomes "true".
                val pair = Pair("time", w9.a_2.S((first as TimerInfo).time))
                val analytics = y6.a_2.a()
                val bundle = Bundle()
                bundle.putString(pair.first, pair.second.toString())
                analytics.a.e(bundle, null, "TAB_TIMER", false)
                (second as (Any?) -> Unit)(false)
                Unit
            }
            5 -> {
                val viewModel = first as OnboardingViewModel
                // FinishOnboardingTask is launched and not awaited, so navigation to "finish"
                // happens immediately.
                A_2.w(A_2.b(I_2.b), null, null, FinishOnboardingTask(viewModel, null), 3)
                s6.b_2.N(second as D_2, "finish")
                Unit
            }
            6 -> {
                val event = AnalyticsEvent.SET_ONBOARDING_RESERVED_LOCK_TIME
                val lock = first as ReservedLock
                com.facebook.appevents.j_2.K(
                    event,
                    Pair("duration", lock.durationText.value as String),
                    Pair("time", w9.a_2.S(lock.timerInfo().time)),
                )
                com.facebook.appevents.j_2.K(AnalyticsEvent.CLICK_ONBOARDING_TIME_SETTING_CTA)
                (second as () -> Unit)()
                Unit
            }
            7 -> {
                val viewModel = first as EditorViewModel
                val lockKind = second as LockKind
                // Unlike most kinds, this returns the K_2 object rather than Unit.
                K_2(7, viewModel.uiState, lockKind)
            }
            8 -> {
                // Builds a default lock with 0 and 7 and hands it over together with the captured
                // LockKind.
                val lock = ReservedLockDefaults.create(ReservedLock.Companion, 0, 7)
                (first as (Any?, Any?) -> Unit)(lock, second as LockKind)
                Unit
            }
            9 -> {
                android.support.v4.media.session.a_2.A(
                    first as String,
                    Z9.c_2.e,
                    arrayOf<Z9.g_2>(),
                    X9.e_2(second as X9.f_2, 0),
                )
            }
            10 -> {
                val analytics = y6.a_2.a()
                val bundle = Bundle()
                analytics.a.e(bundle, null, "CLICK_INQUIRY_CONTACT", false)
                val context = first as Context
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
                val remainedTimes = second as ParcelableSnapshotMutableLongState
                // remained_count is read before i(now) overwrites the state, so the event logs the
                // old value.
                val pair = Pair("remained_count", remainedTimes.h())
                val analytics = y6.a_2.a()
                val bundle = Bundle()
                bundle.putString(pair.first, pair.second.toString())
                analytics.a.e(bundle, null, "CANCEL_EMERGENCY_DISMISS", false)
                remainedTimes.i(AppClock.instance.now())
                (first as () -> Unit)()
                Unit
            }
            12 -> {
                val info = second as TimerInfo
                // Preview timers finish in PREVIEW mode; the event records is_preview and time
                // either way.
                val mode = if (info.isPreview) LockMode.PREVIEW else LockMode.NORMAL
                (first as LockScreenService).finish(mode)
                val pairs = arrayOf<Pair<String, Any>>(
                    Pair("is_preview", info.isPreview),
                    Pair("time", w9.a_2.S(info.time)),
                )
                val analytics = y6.a_2.a()
                val bundle = Bundle()
                for (pair in pairs) {
                    bundle.putString(pair.first, pair.second.toString())
                }
                analytics.a.e(bundle, null, "FINISH_TIMER", false)
                Unit
            }
            13 -> {
                (second as X_2<Boolean>).value = false
                (first as X_2<Boolean>).value = true
                Unit
            }
            14 -> {
                val serializer = first as ba.w_2
                // Reuses serializer.b when it is present. Otherwise it builds a descriptor named
                // by second with one element per entry of serializer.a, adding each name with
                // false.
                var descriptor: ba.X_2? = serializer.b
                if (descriptor == null) {
                    val values = serializer.a
                    descriptor = v_2(second as String, values.size)
                    for (value in values) {
                        descriptor.k(value.name, false)
                    }
                }
                descriptor
            }
            15 -> {
                val remainedTimes = second as ParcelableSnapshotMutableLongState
                // first is called only with a positive count; zero or negative values are dropped.
                if (remainedTimes.h() > 0L) {
                    (first as (Any?) -> Unit)(remainedTimes.h())
                }
                Unit
            }
            16 -> {
                (first as (Any?) -> Unit)(l_2.M0(second as List<*>))
                Unit
            }
            17 -> {
                (first as (Any?) -> Unit)(second as InstalledApp)
                Unit
            }
            18 -> {
                (first as Ref.BooleanRef).element = true
                (second as BottomSheetController).hide()
                Unit
            }
            19 -> {
                (first as BottomSheetController).hide()
                (second as () -> Unit)()
                Unit
            }
            20 -> {
                val map = LinkedHashMap<String, Int>()
                val json = second as ca.c_2
                val descriptor = first as Z9.g_2
                // Keys are lowercased only when json.a.m is set and the descriptor kind is k.d.
                // Locale.ROOT keeps the result independent of the device locale.
                val lowercase = json.a.m && descriptor.e() == k.d
                da.l_2.p(descriptor, json)
                val count = descriptor.f()
                for (index in 0 until count) {
                    val annotations: Iterable<*> = descriptor.h(index)
                    val matching = ArrayList<Any?>()
                    for (annotation in annotations) {
                        if (annotation is s_2) {
                            matching.add(annotation)
                        }
                    }
                    // Alternative names come from an s_2 annotation only when exactly one is
                    // present; zero or several add none.
                    val jsonNames = (if (matching.size == 1) matching[0] else null) as s_2?
                    if (jsonNames != null) {
                        val names = jsonNames.names
                        if (names != null) {
                            for (name in names) {
                                var key = name
                                if (lowercase) {
                                    key = key.lowercase(Locale.ROOT)
                                }
                                da.l_2.g(map, descriptor, key, index)
                            }
                        }
                    }
                    // The element's own name is entered only in lowercase mode; otherwise only
                    // alternative names reach the map.
                    val elementKey = if (lowercase) {
                        descriptor.g(index).lowercase(Locale.ROOT)
                    } else {
                        null
                    }
                    if (elementKey != null) {
                        da.l_2.g(map, descriptor, elementKey, index)
                    }
                }
                // An empty result returns emptyMap() instead of the LinkedHashMap.
                if (map.isEmpty()) {
                    emptyMap<String, Int>()
                } else {
                    map
                }
            }
            21 -> {
                (first as () -> Unit)()
                (second as () -> Unit)()
                Unit
            }
            22 -> {
                // Null or false does not navigate.
                if ((second as X_2<*>).value as Boolean? == true) {
                    s6.b_2.N(first as D_2, "premium_purchase/finish_timer")
                }
                Unit
            }
            23 -> {
                val app = first as EmergencyApp
                val context: Context = second as MainActivity
                // Phone and message apps open a dial or SMS intent, and a failure is reported with
                // a Toast. Any other app must be InstalledApp, or A6.o_2 is thrown.
                if (app == PhoneApp) {
                    val failure = runCatching {
                        val intent = Intent("android.intent.action.DIAL")
                        intent.setFlags(268435456)
                        context.startActivity(intent)
                    }.exceptionOrNull()
                    if (failure != null) {
                        Toast.makeText(context, 2131886630, 0).show()
                    }
                } else if (app == MessageApp) {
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
                    if (app !is InstalledApp) {
                        throw A6.o_2()
                    }
                    // A null launch intent, meaning no launchable activity for the package, does
                    // nothing and shows no message.
                    val launchIntent = context.packageManager.getLaunchIntentForPackage(app.packageName)
                    if (launchIntent != null) {
                        context.startActivity(launchIntent)
                    }
                }
                Unit
            }
            24 -> {
                m3.a_2.O(false, first as Activity)
                (second as () -> Unit)()
                Unit
            }
            25 -> {
                val viewModel = first as SettingViewModel
                A_2.w(A_2.b(I_2.b), null, null, SettingSaveTask(viewModel, null), 3)
                (second as () -> Unit)()
                Unit
            }
            26 -> {
                (first as (Any?) -> Unit)(second as PopupType)
                Unit
            }
            27 -> {
                // PopupType.NONE never triggers second.
                if (first as PopupType != PopupType.NONE) {
                    (second as () -> Unit)()
                }
                Unit
            }
            28 -> {
                (first as (Any?) -> Unit)(second as AppItem)
                Unit
            }
            else -> {
                val viewModel = first as PremiumViewModel
                val pair = Pair("subscription_type", viewModel.selectedPlan().type)
                val analytics = y6.a_2.a()
                val bundle = Bundle()
                bundle.putString(pair.first, pair.second.toString())
                // The click event is logged before purchase starts, so it is recorded whatever the
                // purchase outcome.
                analytics.a.e(bundle, null, "CLICK_PREMIUM_PURCHASE", false)
                viewModel.purchase(second as Activity)
                Unit
            }
        }
    }
}
