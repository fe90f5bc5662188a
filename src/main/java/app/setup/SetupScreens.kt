package app.setup

import pony.tothemoon.R
import pony.tothemoon.core.model.TimerInfo
import runtime.UiComposer
import ui.UiModifier

/** The preview-timer setup screen. */
object SetupScreens {
    /** Starts a one-minute preview lock through [onSelect], or goes back. */
    @JvmStatic
    fun SetupScreen(onSelect: (Any?) -> Any?, onBack: () -> Any?, composer: UiComposer, changed: Int) {
        composer.startRestartGroup(-1954815331)
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(null) else composer.useNode()
        val context = composer.host.context
        composer.emitText(context.getString(R.string.preview_title), null)
        composer.emitText(context.getString(R.string.preview_start), UiModifier { onSelect(TimerInfo(minute = 1, isPreview = true)) })
        composer.emitText(context.getString(R.string.nav_back), UiModifier { onBack() })
        composer.end(true)
        composer.endRestartGroup()
    }
}
