package com.facebook.appevents

import app.model.serial.LockMode
import onboarding.EditorScreens
import onboarding.ScheduledLockViewModel
import pony.tothemoon.core.model.ReservedLock
import runtime.UiComposer

/**
 * App composables that R8 merged into this class, written in onboarding/EditorScreens.kt: the
 * reserved-lock editor screen (`b`), its form (`a`) and its time picker (`d`).
 */
object j_2 {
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
}
