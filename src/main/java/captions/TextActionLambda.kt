package captions

import app.compose.state2.ComposeContext
import app.ui.shared.PremiumFeatures

/** Restart block of a premium caption row (kind 0: PremiumFeatures.CaptionText). */
class TextActionLambda(val text: String, val modifier: h0.o_2?, val changed: Int, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        PremiumFeatures.CaptionText(text, modifier, composer as ComposeContext, changed or 1)
        return Unit
    }
}
