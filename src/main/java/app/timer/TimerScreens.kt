/*
 * Shows the end of a timer lock in two phases. A remembered flag starts true, and while it is true
 * only FinishCelebration.ReviewPrompt is drawn. Its callback clears the flag. On the next pass a
 * node follows with the title, the lock's length and the close and back buttons.
 */
package app.timer

import androidx.compose.runtime.mutableStateOf
import app.json.FinishCelebration
import pony.tothemoon.R
import pony.tothemoon.core.model.TimerInfo
import runtime.UiComposer
import ui.UiModifier

/** Screens of the timer lock. */
object TimerScreens {
    /**
     * The lock-finish screen: first the first commit's celebration (FinishCelebration.ReviewPrompt),
     * then the lock's length, a close button ([onUnlock]) and a back button.
     */
    @JvmStatic
    fun TimerLockScreen(
        from: String, timer: TimerInfo, isReserved: Boolean, onUnlock: () -> Any?, onBack: () -> Any?,
        modifier: Any?, composer: UiComposer, changed: Int,
    ) {
        composer.startRestartGroup(-1120409370)
        // Starting true makes the celebration appear before the summary on a fresh entry; the
        // lambda below flips it to false.
        val celebrating = composer.remember(-1120409371) { mutableStateOf(true) }
        if (celebrating.value) {
            FinishCelebration.ReviewPrompt({ celebrating.value = false }, composer as V.p_2, 0)
            // The restart group is ended before returning early so the group calls stay balanced;
            // the node calls below are skipped on this path.
            composer.endRestartGroup()
            return
        }
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(null) else composer.useNode()
        val context = composer.host.context
        composer.emitText(context.getString(R.string.lock_finish_title), null)
        // hour, minute and seconds fill the string's arguments in that order.
        composer.emitText(context.getString(R.string.lock_finish_time, timer.hour, timer.minute, timer.seconds), null)
        // Each button wraps its callback in a lambda, so the callback's return value is dropped.
        composer.emitText(context.getString(R.string.lock_screen_close), UiModifier { onUnlock() })
        composer.emitText(context.getString(R.string.nav_back), UiModifier { onBack() })
        composer.end(true)
        composer.endRestartGroup()
    }
}
