package app.timer

import pony.tothemoon.R
import pony.tothemoon.core.model.TimerInfo
import runtime.UiComposer
import ui.UiModifier

/** Screens of the timer lock. */
object TimerScreens {
    /** The lock-finish screen: the lock's length, a close button ([onUnlock]) and a back button. */
    @JvmStatic
    fun TimerLockScreen(
        from: String, timer: TimerInfo, isReserved: Boolean, onUnlock: () -> Any?, onBack: () -> Any?,
        modifier: Any?, composer: UiComposer, changed: Int,
    ) {
        composer.startRestartGroup(-1120409370)
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(null) else composer.useNode()
        val context = composer.host.context
        composer.emitText(context.getString(R.string.lock_finish_title), null)
        composer.emitText(context.getString(R.string.lock_finish_time, timer.hour, timer.minute, timer.seconds), null)
        composer.emitText(context.getString(R.string.lock_screen_close), UiModifier { onUnlock() })
        composer.emitText(context.getString(R.string.nav_back), UiModifier { onBack() })
        composer.end(true)
        composer.endRestartGroup()
    }
}
