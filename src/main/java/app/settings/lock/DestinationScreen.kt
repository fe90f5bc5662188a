/*
 * Serves as destination content: a constructor fixes kind and fills three untyped slots, and
 * invoke casts them back to the types that constructor took. Both branches repeat one pattern per
 * callback. The value read from compose.G is replaced by a new callback object and passed to
 * compose.a0 when a check on its inputs returns true or G yields V.l_2.a, and compose.p(false)
 * then follows. The kind 1 branch also turns the entry's destination argument into a lock screen
 * choice before handing everything to LockSettingScreen.
 */
package app.settings.lock

import V.p_2
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.alarm.UiCallbackAdapter
import app.analytics.AnalyticsLog
import app.callbacks.CallbackAction
import app.di.BackNavCallback
import app.di.NavActionCallback
import app.valtalor.LockAction
import app.main.NavigationAction
import app.onboarding.SettingEventLambda
import app.settings.ui.LockSettingUi
import app.ui.util.AppUtils
import pony.tothemoon.core.model.TimerInfo
import pony.tothemoon.focusguard.MainActivity

/**
 * Destination content: [kind] 0 shows the immediate lock screen,
 * [kind] 1 hosts the lock settings screen chosen by the "destination" argument.
 */
@Suppress("UNCHECKED_CAST")
internal class DestinationScreen : (Any?, NavBackStackEntry, p_2, Int) -> Unit {

    /**
     * Only the chosen constructor sets kind, and it selects the invoke branch: 0 for the callback
     * constructor and 1 for the MainActivity one.
     */
    private val kind: Int
    /**
     * The slots are typed Any? because the two constructors put different types in them; each
     * invoke branch must cast them in the same order its constructor stored them.
     */
    private val first: Any?
    private val second: Any?
    private val third: Any?

    constructor(activity: MainActivity, viewModel: MutableState<Boolean>, callback: NavHostController) {
        kind = 1
        first = activity
        second = viewModel
        third = callback
    }

    constructor(navigate: (String) -> Unit, onBack: () -> Unit, onLock: (TimerInfo) -> Unit) {
        kind = 0
        first = navigate
        // onBack goes into third and onLock into second, the reverse of the parameter order; the
        // kind 0 casts below rely on this placement.
        third = onBack
        second = onLock
    }

    override fun invoke(
        scope: Any?,
        entry: NavBackStackEntry,
        compose: p_2,
        changed: Int
    ) {
        when (kind) {
            0 -> {
                compose.Q(1723924109)
                val navigate = first as (String) -> Unit
                // Only navigate is checked here, so a new CallbackAction is built just when
                // compose.f on it returns true or G yields V.l_2.a.
                val invalid = compose.f(navigate)
                var remembered = compose.G()
                if (invalid || remembered === V.l_2.a) {
                    remembered = CallbackAction(2, navigate)
                    compose.a0(remembered)
                }
                // The stored object is cast to () -> Unit, so the CallbackAction built from the
                // (String) -> Unit navigate must have that shape.
                val onNavigate = remembered as () -> Unit
                compose.p(false)
                AppUtils.ImmediatelyLockScreen(
                    null,
                    null,
                    onNavigate,
                    third as () -> Unit,
                    second as (TimerInfo) -> Unit,
                    compose,
                    0
                )
            }

            else -> {
                compose.Q(268079204)
                val activity = first as MainActivity
                val activityChanged = compose.h(activity)
                val viewModel = second as MutableState<*>
                // Unlike ||, `or` evaluates every check, so compose.h and compose.f all run on
                // each pass even after one returns true.
                val viewModelChanged = activityChanged or compose.f(viewModel)
                val callback = third as NavHostController
                val invalid = viewModelChanged or compose.h(callback)
                var rememberedValue = compose.G()
                if (invalid || rememberedValue === V.l_2.a) {
                    // UiCallbackAdapter gets activity, callback and viewModel in that order, plus
                    // 5; the result reaches DestinationHost as a one-argument callback.
                    rememberedValue = UiCallbackAdapter(activity, callback, viewModel, 5)
                    compose.a0(rememberedValue)
                }
                val enabled = rememberedValue as (Any?) -> Unit
                compose.p(false)
                AnalyticsLog.DestinationHost(null, enabled, compose, 6)

                // Maps the entry's destination argument to a lock screen: "setting" gives
                // SettingLock, "reserved_lock" gives ReservedLock2, and any other string, such as
                // "abc", gives ImmediatelyLock. activity.viewModel.initialLock decides only when
                // the arguments are null or hold no such string.
                val destination =
                    entry.arguments?.getString("destination")?.let { screen ->
                        when (screen) {
                            "immediately_lock" -> ImmediatelyLock.INSTANCE

                            "reserved_lock" -> ReservedLock2.INSTANCE

                            "setting" -> SettingLock.INSTANCE

                            else -> ImmediatelyLock.INSTANCE
                        }
                    }
                        ?: activity.viewModel.initialLock

                compose.Q(268112368)
                // From here on, each block guards one callback for LockSettingScreen. Back and
                // navigate depend on both activity and callback, while the last five are checked
                // against callback alone.
                val backInvalid = compose.h(activity) or compose.h(callback)
                var backValue = compose.G()
                if (backInvalid || backValue === V.l_2.a) {
                    backValue = BackNavCallback(activity, callback)
                    compose.a0(backValue)
                }
                val onBack = backValue as () -> Unit
                compose.p(false)

                compose.Q(268119348)
                val navigateInvalid = compose.h(callback) or compose.h(activity)
                var navigateValue = compose.G()
                if (navigateInvalid || navigateValue === V.l_2.a) {
                    navigateValue = NavActionCallback(callback, activity, 0)
                    compose.a0(navigateValue)
                }
                val onNavigate = navigateValue as (Any?) -> Unit
                compose.p(false)

                compose.Q(268136202)
                val scheduleInvalid = compose.h(callback)
                var scheduleValue = compose.G()
                if (scheduleInvalid || scheduleValue === V.l_2.a) {
                    scheduleValue = LockAction(1, callback)
                    compose.a0(scheduleValue)
                }
                val binaryHandler = scheduleValue as (Any?, Any?) -> Unit
                compose.p(false)

                compose.Q(268142340)
                val buyInvalid = compose.h(callback)
                var buyValue = compose.G()
                if (buyInvalid || buyValue === V.l_2.a) {
                    // The three SettingEventLambda objects differ only in the integer 4, 5 or 6,
                    // and each is built in its own block opened by compose.Q with its own
                    // constant.
                    buyValue = SettingEventLambda(callback, 4)
                    compose.a0(buyValue)
                }
                val onBuy = buyValue as () -> Unit
                compose.p(false)

                compose.Q(268147068)
                val alarmInvalid = compose.h(callback)
                var alarmValue = compose.G()
                if (alarmInvalid || alarmValue === V.l_2.a) {
                    alarmValue = SettingEventLambda(callback, 5)
                    compose.a0(alarmValue)
                }
                val onToggleAlarm = alarmValue as () -> Unit
                compose.p(false)

                compose.Q(268151455)
                val successInvalid = compose.h(callback)
                var successValue = compose.G()
                if (successInvalid || successValue === V.l_2.a) {
                    successValue = SettingEventLambda(callback, 6)
                    compose.a0(successValue)
                }
                val onSuccess = successValue as () -> Unit
                compose.p(false)

                compose.Q(268155791)
                val resetInvalid = compose.h(callback)
                var resetValue = compose.G()
                if (resetInvalid || resetValue === V.l_2.a) {
                    resetValue = NavigationAction(callback, 1)
                    compose.a0(resetValue)
                }
                val onResetLocks = resetValue as (Any?) -> Unit
                compose.p(false)

                // Arguments are positional, and onBuy, onToggleAlarm and onSuccess share the () ->
                // Unit type, so swapping two of them still compiles but wires the wrong action.
                LockSettingUi.LockSettingScreen(
                    destination,
                    onBack,
                    onNavigate,
                    binaryHandler,
                    onBuy,
                    onToggleAlarm,
                    onSuccess,
                    onResetLocks,
                    compose,
                    0
                )
            }
        }
    }
}
