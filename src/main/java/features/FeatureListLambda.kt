/*
 * Replays PremiumFeatures.FeatureList with the stored showExtra flag and modifier whenever its
 * scope restarts.
 */
package features

import app.compose.state2.ComposeContext
import app.ui.shared.PremiumFeatures

/** Restart block of the premium feature bullets (kind 1: PremiumFeatures.FeatureList). */
class FeatureListLambda(val showExtra: Boolean, val modifier: h0.o_2, val changed: Int, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        // The composer must be a ComposeContext, or the cast throws.
        PremiumFeatures.FeatureList(showExtra, modifier, composer as ComposeContext, changed or 1)
        return Unit
    }
}
