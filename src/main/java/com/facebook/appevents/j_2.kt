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
    /** LottieAnimation, which R8 also merged here: Lottie is not served and nothing is drawn on this host. */
    @JvmStatic
    fun e(
        composition: Any?, modifier: Any?, isPlaying: Boolean, restartOnPlay: Boolean, speed: Float, iterations: Int,
        outlines: Boolean, mergePaths: Boolean, dynamicColors: Boolean, renderMode: Int, clip: Boolean, maintainOriginal: Boolean,
        properties: Any?, contentScale: Any?, clipToCompositionBounds: Boolean, applyOpacity: Boolean, fontMap: Any?,
        asyncUpdates: Boolean, alignment: Int, composer: UiComposer, changed: Int, changed1: Int, changed2: Int, defaults: Int,
    ) {}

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

    @JvmStatic
    fun d(hour: Int, minute: Int, onTimeChanged: (Any?, Any?) -> Any?, composer: UiComposer, changed: Int) =
        EditorScreens.TimePicker(hour, minute, onTimeChanged, composer, changed)
}
