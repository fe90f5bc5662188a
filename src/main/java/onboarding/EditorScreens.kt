package onboarding

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.dp
import app.di.ScreenViewModels
import app.main.UiHelpers
import app.model.serial.LockMode
import app.permission.PermissionScreenContent
import app.permission.ScheduleLambda
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import pony.tothemoon.R
import pony.tothemoon.core.model.AppInfo
import pony.tothemoon.core.model.ReservedLock
import runtime.UiComposer
import ui.UiModifier
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

/**
 * The reserved-lock editor (route editor/{reserved_lock}/{lock_type}) in its plainest form for the
 * UI stand-in. R8 merged these composables into com.facebook.appevents.j_2, under the names the
 * callers use: `b` the screen, `a` the form, `d` the time picker; the form's rows (`q` a time row,
 * `k` the days, `j` the reminder and vibrate toggles) are private here.
 */
object EditorScreens {
    /**
     * j_2.b: the screen. Without [viewModel] it uses the ScheduledLockViewModel of the back-stack
     * entry (ProviderFactory index 2). [onSelectApps] gets the lock when the app row is clicked;
     * [onBack] leaves; [onPremium] opens the premium page for a "from" name.
     */
    @JvmStatic
    fun Editor(
        apps: List<*>, lock: ReservedLock, mode: LockMode, viewModel: ScheduledLockViewModel?,
        onSelectApps: Function1<*, *>, onPremium: Function1<*, *>, onBack: Function0<*>,
        composer: UiComposer, changed: Int,
    ) {
        composer.startRestartGroup(-1219781510)
        val context = composer.host.context
        val vm = viewModel ?: composer.remember(1516417260, null) { ScreenViewModels.get(composer, ScheduledLockViewModel::class.java, 2) }
        val noOverlay = composer.remember(1516417261, null) { mutableStateOf(false) }
        val noUsageAccess = composer.remember(1516417262, null) { mutableStateOf(false) }
        // ViewLockEventCoroutine: the view is logged once.
        composer.launchedEffect(Unit) { Firebase.analytics.logEvent("VIEW_RESERVED_LOCK_EDITOR", null) }
        // PermissionStateCoroutine: overlay is checked first, usage access only when overlays are
        // allowed; the lock of the route seeds the view model only when it has none.
        composer.launchedEffect(lock) {
            if (!UiHelpers.canDrawOverlays(context)) {
                noOverlay.value = true
            } else if (!UiHelpers.hasUsageStatsPermission(context)) {
                noUsageAccess.value = true
            }
            if (vm.getLock() == null) vm.setLock(lock)
        }
        // ApplyAppScopeCoroutine: apps picked for an APP lock replace the lock's apps.
        composer.launchedEffect(apps) {
            if (mode == LockMode.APP && apps.isNotEmpty()) {
                vm.setLock(vm.getLock()?.copy(blackApps = apps.map { it as AppInfo }.toSet(), isModified = true))
            }
        }

        composer.startReusableNode()
        if (composer.inserting) composer.createNode(null) else composer.useNode()
        composer.emitText(context.getString(R.string.lock_reserved_title), null)
        composer.emitText(context.getString(R.string.editor_back), UiModifier { onBack() })
        if (noOverlay.value) composer.emitText(context.getString(R.string.editor_no_overlay), null)
        if (noUsageAccess.value) composer.emitText(context.getString(R.string.editor_no_usage_access), null)
        // The form (Scaffold content): ScheduleLambda binds the view model's setters to j_2.a.
        ScheduleLambda(mode, vm.getLock() ?: lock, onSelectApps, vm, 1).invoke(PaddingValues(0.dp), composer, 0)
        // The confirm bar (OnboardingScreen, the Scaffold's bottom bar): the lock's length, Cancel and
        // Save. OnboardingAction mode 0: once per view model, the lock is enabled and saved on a
        // background scope (LockUpdateCoroutine), then the editor closes. ReservedLockTimeoutAction
        // checks first, for a changed lock only: over an hour it asks; else, where notifications
        // are off (API 33+), it asks for them (j_2.l, confirmed by mode 2); else, with prevent-edit
        // on, it tells; else it saves.
        val save = OnboardingAction(vm, onBack, 0)
        val overAnHour = composer.remember(1516417263, null) { mutableStateOf(false) }
        val preventEditNotice = composer.remember(1516417265, null) { mutableStateOf(false) }
        val preventEdit = mutableStateOf(V.d_2.w(vm.settingFlow, composer as V.p_2).value as Boolean)
        OnboardingScreen(save, vm, context, onBack, vm.getLock() ?: lock, preventEdit, mode, onPremium as (Any?) -> Any?, overAnHour, preventEditNotice)
            .invoke(composer, 0)
        if (overAnHour.value) confirm(context.getString(R.string.editor_over_an_hour), overAnHour, save, composer)
        if (preventEditNotice.value) confirm(context.getString(R.string.prevent_edit_message), preventEditNotice, save, composer)
        composer.end(true)
        composer.endRestartGroup()?.updateScope(LockScreenRecomposer(apps, lock, mode, viewModel, onSelectApps, onPremium, onBack, changed, 0))
    }

    /** j_2.a: the form's fields; each calls its setter with the new value. */
    @JvmStatic
    fun Form(
        mode: LockMode, lock: ReservedLock, onSelectApps: () -> Any?,
        onStartTime: (Any?, Any?) -> Any?, onEndTime: (Any?, Any?) -> Any?, onDays: (Any?) -> Any?,
        onReminder: (Any?) -> Any?, onVibrate: (Any?) -> Any?, modifier: Any?,
        composer: UiComposer, changed: Int,
    ) {
        composer.startRestartGroup(1342519813)
        val context = composer.host.context
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(null) else composer.useNode()
        if (mode == LockMode.APP) {
            composer.emitText(context.getString(R.string.editor_apps, lock.blackApps.size), UiModifier { onSelectApps() })
        }
        timeRow(context.getString(R.string.editor_start), lock.startHour, lock.startMinute, onStartTime, composer)
        timeRow(context.getString(R.string.editor_end), lock.endHour, lock.endMinute, onEndTime, composer)
        // j_2.k: the days and their summary; a click opens the days dialog (PermissionScreenContent
        // v1: weekdays and weekend presets, each day), whose confirm sets them.
        val daysOpen = composer.remember(1342519814, null) { mutableStateOf(false) }
        composer.emitText(context.getString(R.string.days_title), UiModifier { daysOpen.value = true })
        UiHelpers.DaysSummary(DayOfWeek.values().filter { it in lock.daysOfWeek }.map { it.getDisplayName(TextStyle.SHORT, Locale.getDefault()) }.toSet(), true, composer as V.p_2, 0)
        if (daysOpen.value) {
            PermissionScreenContent(DaysOfWeekCallback(onDays, daysOpen, 0), { daysOpen.value = false }, lock.daysOfWeek)
                .invoke(composer, 0)
        }
        composer.emitText(
            context.getString(R.string.editor_reminder) + ": " + onOff(context, lock.hasReminder),
            UiModifier { onReminder(!lock.hasReminder) },
        )
        composer.emitText(
            context.getString(R.string.editor_vibrate) + ": " + onOff(context, lock.hasVibrate),
            UiModifier { onVibrate(!lock.hasVibrate) },
        )
        composer.end(true)
        composer.endRestartGroup()?.updateScope(
            ReservedLockScreenUpdater(mode, lock, onSelectApps, onStartTime, onEndTime, onDays, onReminder, onVibrate, modifier, changed),
        )
    }

    /** j_2.d: the Android TimePicker that TimePickerFactory builds. */
    @JvmStatic
    fun TimePicker(hour: Int, minute: Int, onTimeChanged: (Any?, Any?) -> Any?, composer: UiComposer, changed: Int) {
        composer.startRestartGroup(-1026466870)
        composer.emitView(TimePickerFactory(hour, minute, onTimeChanged))
        composer.endRestartGroup()?.updateScope(IntContentFunction(hour, minute, onTimeChanged, changed))
    }

    /** j_2.q: the label and time; a click shows or hides the picker (AnimatedTimePicker). */
    private fun timeRow(label: String, hour: Int, minute: Int, onChange: (Any?, Any?) -> Any?, composer: UiComposer) {
        composer.startReplaceGroup(-1651203379)
        val shown = composer.remember(-1651203380, hour * 60 + minute) { mutableStateOf<Any?>("%02d:%02d".format(hour, minute)) }
        val open = composer.remember(-1651203381, null) { mutableStateOf(false) }
        composer.emitText("$label ${shown.value}", UiModifier { open.value = !open.value })
        if (open.value) AnimatedTimePicker(hour, minute, onChange, shown).invoke(null, composer, 0)
        composer.endGroup()
    }

    /** A save check's dialog: [text], then Save (closes it and saves) or Cancel. */
    private fun confirm(text: String, shown: MutableState<Boolean>, save: () -> Any?, composer: UiComposer) {
        val context = composer.host.context
        composer.emitText(text, null)
        composer.emitText(context.getString(R.string.editor_save), UiModifier { shown.value = false; save() })
        composer.emitText(context.getString(R.string.editor_cancel), UiModifier { shown.value = false })
    }

    private fun onOff(context: Context, on: Boolean) =
        context.getString(if (on) R.string.editor_on else R.string.editor_off)
}
