package app.premium

import pony.tothemoon.R
import runtime.UiComposer
import ui.UiModifier

/** Premium screens. */
object PremiumScreens {
    /** The paywall opened from [from]: what premium gives, and a close button ([onPurchased]). */
    @JvmStatic
    fun PremiumPurchaseScreen(
        from: String, paywallViewModel: Any?, billingViewModel: Any?, onPurchased: () -> Any?,
        composer: UiComposer, changed: Int,
    ) {
        composer.startRestartGroup(1606466270)
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(null) else composer.useNode()
        val context = composer.host.context
        composer.emitText(context.getString(R.string.premium_title), null)
        composer.emitText(context.getString(R.string.premium_message), null)
        composer.emitText(context.getString(R.string.lock_screen_close), UiModifier { onPurchased() })
        composer.end(true)
        composer.endRestartGroup()
    }
}
