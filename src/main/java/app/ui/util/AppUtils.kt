package app.ui.util

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import app.di.ScreenViewModels
import app.ui.helpers.TimePickers
import app.lock.LockViewModel
import app.lock.OnboardingAction
import app.lock.StartTimerAction
import app.permission2.PermissionActionHandler
import onboarding.PermissionCheckAction
import pony.tothemoon.core.model.AppInfo
import app.model.serial.LockMode
import kotlinx.datetime.Instant
import pony.tothemoon.R
import pony.tothemoon.core.model.TimerInfo
import runtime.UiComposer
import ui.UiModifier

/** Screens and helpers of the home tabs. */
object AppUtils {
    /** The time passed since [startTime]. */
    @JvmStatic
    fun elapsedSince(startTime: Instant) = app.ui.util.elapsedSince(startTime)

    /**
     * The immediate-lock tab: pick the time to lock until (the first commit's TimePickerContent, in a
     * dialog) and what to lock (the phone, or the apps chosen for
     * the app lock), then, once the permissions are there and the length is confirmed, [onStart] the
     * timer; a 1-minute preview; [onPremium] opens the offer.
     */
    @JvmStatic
    fun ImmediatelyLockScreen(
        modifier: Any?, viewModel: LockViewModel?, onPremium: () -> Unit, onBack: () -> Unit,
        onStart: (TimerInfo) -> Unit, composer: UiComposer, changed: Int,
    ) {
        composer.startRestartGroup(-1536427183)
        val vm = viewModel ?: ScreenViewModels.get(composer, LockViewModel::class.java, 4)
        val context = composer.host.context
        val lockedApps = screens.FlowStates.collectState(vm.lockedAppsFlow, composer)
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(null) else composer.useNode()
        composer.emitText(context.getString(R.string.lock_immediate_title), null)
        val picking = composer.remember(-1536427184) { mutableStateOf(false) }
        composer.emitText(context.getString(R.string.immediate_lock_until), UiModifier { picking.value = true })
        if (picking.value) {
            // The picker's save hands on the milliseconds until the picked time (DeferredActionLambda 15);
            // DaysOfWeekCallback's Long mode closes the picker, then sets the length.
            val onSave = onboarding.DaysOfWeekCallback({ millis ->
                val length = millis as Long
                vm.timerInfoState.value = TimerInfo((length / 3_600_000).toInt(), (length / 60_000 % 60).toInt())
            }, picking, 1)
            TimePickers.TimePickerContent(System.currentTimeMillis(), { picking.value = false }, onSave, h0.l_2.a, composer as V.p_2, 0)
        }
        val timer = vm.timerInfoState.value
        composer.emitText(context.getString(R.string.immediate_lock_selected, timer.hour, timer.minute), null)
        for (mode in listOf(LockMode.PHONE, LockMode.APP)) {
            val label = context.getString(if (mode == LockMode.PHONE) R.string.lock_mode_phone else R.string.lock_mode_app)
            composer.emitText(if (mode == vm.selectedMode.value) "[$label]" else label, UiModifier {
                val again = mode == vm.selectedMode.value
                vm.selectedMode.value = mode
                // The chosen apps are picked on app_lock_setting/{apps} (which hands them back to home):
                // while none are chosen yet, or when the chosen-apps mode is picked again.
                if (mode == LockMode.APP && (again || lockedApps.value.isEmpty())) (context as pony.tothemoon.focusguard.MainActivity).navController?.navigate("app_lock_setting/" +
                    android.net.Uri.encode(kotlinx.serialization.json.Json.encodeToString(kotlinx.serialization.builtins.ListSerializer(pony.tothemoon.core.model.AppInfo.serializer()), lockedApps.value)))
            })
        }
        // StartTimerAction: the overlay permission, then usage access, is asked for before either start; the
        // preview opens its screen, the lock asks to confirm first (OnboardingAction: the timer with the mode,
        // the apps in the app mode only). Only a chosen duration starts.
        val overlayPrompt = composer.remember(-1536427185) { mutableStateOf(false) }
        val usagePrompt = composer.remember(-1536427186) { mutableStateOf(false) }
        val confirming = composer.remember(-1536427187) { mutableStateOf(false) }
        val start = StartTimerAction(overlayPrompt, usagePrompt, context, onStart, confirming)
        composer.emitText(context.getString(R.string.immediate_lock_start), UiModifier { if (timer.time > 0) start(false) })
        composer.emitText(context.getString(R.string.immediate_lock_preview), UiModifier { start(true) })
        if (confirming.value) {
            composer.emitText(context.getString(R.string.immediate_lock_selected, timer.hour, timer.minute), null)
            composer.emitText(context.getString(android.R.string.ok),
                UiModifier(OnboardingAction(onStart, timer, vm, lockedApps as MutableState<List<AppInfo>>, confirming)))
            composer.emitText(context.getString(R.string.cancel), UiModifier { confirming.value = false })
        }
        // The permission asked for, with its settings; back from them, PermissionCheckAction asks again while it is missing.
        for ((prompt, kind) in listOf(overlayPrompt to 1, usagePrompt to 2)) if (prompt.value) {
            composer.emitText(context.getString(if (kind == 1) R.string.onboarding_permission_overlay else R.string.title_lock_success), null)
            composer.emitText(context.getString(R.string.permission_allow), UiModifier(PermissionActionHandler(context, kind)))
        }
        q4.d_2.A({ event -> if (event == Lifecycle.Event.ON_RESUME) {
            if (overlayPrompt.value) PermissionCheckAction(context, overlayPrompt, overlayPrompt, 1).invoke()
            if (usagePrompt.value) PermissionCheckAction(context, usagePrompt, usagePrompt, 2).invoke()
        } }, composer as V.p_2, 0)
        composer.emitText(context.getString(R.string.premium_button), UiModifier(onPremium))
        composer.end(true)
        composer.endRestartGroup()
    }

    /** The premium offer shown during onboarding ([from] names the place); [onClose] leaves it. */
    @JvmStatic
    fun SubscriptionScreen(from: String, modifier: Any?, viewModel: Any?, onClose: () -> Unit, composer: UiComposer, changed: Int) =
        app.premium.PremiumScreens.PremiumPurchaseScreen(from, null, null, onClose, composer, changed)

}
