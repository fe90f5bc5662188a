package app.ui.helpers

import app.ui.OnboardingScreenContent
import pony.tothemoon.R
import runtime.UiComposer
import ui.UiModifier

/** Dialogs of the main screen: a text (with a title) and buttons, in a column of their own. */
object Dialogs {
    /** The loading card over the screen. */
    @JvmStatic
    fun LoadingOverlay(changed: Int, composer: UiComposer) = OnboardingScreenContent(composer as V.p_2, changed)

    /** A newer version of the app is out; OK dismisses. */
    @JvmStatic
    fun UpdateDialog(onDismiss: () -> Unit, composer: UiComposer, changed: Int) =
        dialog(composer, -1177021443, R.string.update_available, R.string.ok to onDismiss)

    /** Asks to exempt the app from battery optimisation, so that locks run on time. */
    @JvmStatic
    fun BatteryOptimizationDialog(onConfirm: () -> Unit, onDismiss: () -> Unit, composer: UiComposer, changed: Int) =
        dialog(composer, 1493707651, R.string.battery_optimization_message,
            R.string.battery_optimization_allow to onConfirm, R.string.later to onDismiss)

    /** The time-limited premium offer (PremiumDialogs.premiumDialog); closing it marks the offer shown. */
    @JvmStatic
    fun PromoDialog(changed: Int, composer: UiComposer) = app.lock.ui.PremiumDialogs.premiumDialog(
        null, null, { (composer.host.context as pony.tothemoon.focusguard.MainActivity).viewModel.promoShown.value = true }, composer as V.p_2, changed,
    )

    internal fun dialog(composer: UiComposer, key: Int, text: Int, vararg buttons: Pair<Int, () -> Unit>) =
        dialog(composer, key, composer.host.context.getString(text),
            *buttons.map { composer.host.context.getString(it.first) to it.second }.toTypedArray())

    internal fun dialog(composer: UiComposer, key: Int, text: String, vararg buttons: Pair<String, (() -> Unit)?>) {
        composer.startRestartGroup(key)
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(null) else composer.useNode()
        composer.emitText(text, null)
        for ((label, onClick) in buttons) composer.emitText(label, onClick?.let { UiModifier(it) })
        composer.end(true)
        composer.endRestartGroup()
    }
}
