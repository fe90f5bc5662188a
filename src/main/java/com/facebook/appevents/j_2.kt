package com.facebook.appevents

import app.model.serial.LockMode
import onboarding.EditorScreens
import onboarding.ScheduledLockViewModel
import pony.tothemoon.core.model.ReservedLock
import runtime.UiComposer

/**
 * App composables that R8 merged into this class, written in onboarding/EditorScreens.kt: the
 * reserved-lock editor screen (`b`), its form (`a`) and its time picker (`d`); and the app pickers'
 * search field (`m`, its source in no file).
 */
object j_2 {
    /**
     * The search field: [text] in a text field whose decoration is app/permission/TextFieldLayout
     * (search icon, the "Search" label until it is focused, the field and its clear icon); a tap
     * focuses it, typing goes to [onValueChange].
     */
    @JvmStatic
    fun m(text: String, onValueChange: (String) -> Unit, modifier: h0.o_2, composer: V.p_2, changed: Int) {
        composer.S(-1889435613)
        @Suppress("UNCHECKED_CAST")
        val focused = composer.remember(-1889435614) { V.d_2.N(false, null) } as V.X_2<Any?>
        composer.U()
        if (composer.O) composer.l(G0.i.b) else composer.d0()
        if (focused.value != true) composer.apply(ui.UiModifier { focused.value = true }, G0.i.c)
        val field = { c: Any?, _: Any? ->
            (c as UiComposer).emitView { context ->
                android.widget.EditText(context).apply {
                    setText(text)
                    addTextChangedListener(object : android.text.TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                        override fun afterTextChanged(s: android.text.Editable?) {
                            if (s.toString() != text) onValueChange(s.toString())
                        }
                    })
                }
            }
        }
        app.permission.TextFieldLayout(text, onValueChange, focused).a(field, composer, 0)
        composer.p(true)
        composer.r()
    }

    @JvmStatic
    fun a(
        mode: LockMode, lock: ReservedLock, onSelectApps: () -> Any?,
        onStartTime: (Any?, Any?) -> Any?, onEndTime: (Any?, Any?) -> Any?, onDays: (Any?) -> Any?,
        onReminder: (Any?) -> Any?, onVibrate: (Any?) -> Any?, modifier: Any?,
        composer: UiComposer, changed: Int,
    ) = EditorScreens.Form(mode, lock, onSelectApps, onStartTime, onEndTime, onDays, onReminder, onVibrate, modifier, composer, changed)

    @JvmStatic
    fun b(
        apps: List<*>, lock: ReservedLock, mode: LockMode, viewModel: ScheduledLockViewModel?,
        onSelectApps: Function1<*, *>, onPremium: Function1<*, *>, onBack: Function0<*>,
        composer: UiComposer, changed: Int,
    ) = EditorScreens.Editor(apps, lock, mode, viewModel, onSelectApps, onPremium, onBack, composer, changed)

    /**
     * Lottie's LottieAnimation under the name R8 gave it here (`e`), a stand-in: the UI stand-in
     * draws nothing, so the animation takes no room and shows nothing.
     */
    @JvmStatic
    fun e(
        composition: Any?, modifier: Any?, a: Boolean, b: Boolean, speed: Float, iterations: Int, c: Boolean, d: Boolean,
        e: Boolean, f: Int, g: Boolean, h: Boolean, i: Any?, contentScale: Any?, j: Boolean, k: Boolean, l: Any?, m: Boolean,
        n: Int, composer: UiComposer, changed: Int, changed1: Int, changed2: Int, defaults: Int,
    ) = Unit

    @JvmStatic
    fun d(hour: Int, minute: Int, onTimeChanged: (Any?, Any?) -> Any?, composer: UiComposer, changed: Int) =
        EditorScreens.TimePicker(hour, minute, onTimeChanged, composer, changed)

    /**
     * The editor's notification-permission dialog (onboarding/OnboardingScreen): Allow asks for the
     * permission and runs [onConfirm]; Later runs [onDismiss].
     */
    @JvmStatic
    fun l(onDismiss: () -> Any?, onConfirm: () -> Any?, composer: UiComposer, changed: Int) {
        val context = composer.host.context
        composer.emitText(context.getString(pony.tothemoon.R.string.editor_notifications), null)
        composer.emitText(context.getString(pony.tothemoon.R.string.editor_allow), ui.UiModifier {
            (context as? android.app.Activity)?.requestPermissions(arrayOf(android.Manifest.permission.POST_NOTIFICATIONS), 0)
            onConfirm()
        })
        composer.emitText(context.getString(pony.tothemoon.R.string.editor_later), ui.UiModifier { onDismiss() })
    }

    /** The reserved-lock list's header (LockItemContent kind 0): the add button, [onAdd] on click. */
    @JvmStatic
    fun i(onAdd: () -> Unit, modifier: Any?, composer: UiComposer, changed: Int) =
        composer.emitText(composer.host.context.getString(pony.tothemoon.R.string.reserved_lock_add), ui.UiModifier { onAdd() })
}
