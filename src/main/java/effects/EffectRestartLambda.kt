/*
 * Replays FinishCelebration.ReviewPrompt with the captured callback and flags whenever its scope
 * restarts.
 */
package effects

import app.json.FinishCelebration

/** Restart block of the finish celebration (kind 2). */
class EffectRestartLambda(val onFinish: () -> Unit, val changed: Int, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        // The lowest bit of changed is always set on replay.
        FinishCelebration.ReviewPrompt(onFinish, composer as V.p_2, changed or 1)
        return Unit
    }
}
