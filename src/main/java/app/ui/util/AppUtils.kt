package app.ui.util

import androidx.compose.runtime.mutableStateOf
import app.di.ScreenViewModels
import app.ui.helpers.TimePickers
import app.lock.LockViewModel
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
     * the app lock), then [onStart] the timer; a 1-minute preview; [onPremium] opens the offer.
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
            // The picker's save hands on the milliseconds until the picked time (DeferredActionLambda 15).
            val onSave = { millis: Any? ->
                val length = millis as Long
                vm.timerInfoState.value = TimerInfo((length / 3_600_000).toInt(), (length / 60_000 % 60).toInt())
                picking.value = false
            }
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
        // Only a chosen duration starts; the apps go with the timer only in the app mode.
        composer.emitText(context.getString(R.string.immediate_lock_start), UiModifier {
            if (timer.time > 0) {
                val apps = if (vm.selectedMode.value == LockMode.APP) lockedApps.value else emptyList()
                onStart(timer.copy(lockType = vm.selectedMode.value, blackApps = apps))
            }
        })
        composer.emitText(context.getString(R.string.immediate_lock_preview),
            UiModifier { onStart(TimerInfo(0, 1, 0, true, vm.selectedMode.value)) })
        composer.emitText(context.getString(R.string.premium_button), UiModifier(onPremium))
        composer.end(true)
        composer.endRestartGroup()
    }

    /** The premium offer shown during onboarding ([from] names the place); [onClose] leaves it. */
    @JvmStatic
    fun SubscriptionScreen(from: String, modifier: Any?, viewModel: Any?, onClose: () -> Unit, composer: UiComposer, changed: Int) =
        app.premium.PremiumScreens.PremiumPurchaseScreen(from, null, null, onClose, composer, changed)

}
