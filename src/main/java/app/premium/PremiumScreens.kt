package app.premium

import android.app.Activity
import app.billing.BillingViewModel
import app.billing.PaywallViewModel
import app.di.ScreenViewModels
import pony.tothemoon.R
import runtime.UiComposer
import ui.UiModifier

/** Premium screens. */
object PremiumScreens {
    /**
     * The paywall opened from [from]: what premium gives, a button that starts the purchase of the
     * selected plan, and a close button. [onPurchased] runs on close and once premium is active.
     */
    @JvmStatic
    fun PremiumPurchaseScreen(
        from: String, paywallViewModel: PaywallViewModel?, billingViewModel: BillingViewModel?, onPurchased: () -> Any?,
        composer: UiComposer, changed: Int,
    ) {
        composer.startRestartGroup(1606466270)
        val activity = composer.host.context as Activity
        val billing = billingViewModel ?: ScreenViewModels.get(composer, BillingViewModel::class.java, 9)
        val premium = V.d_2.w(billing.billing.premiumStatus, composer as V.p_2)
        if (premium.value == true) composer.launchedEffect(true) { onPurchased() }
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(null) else composer.useNode()
        composer.emitText(activity.getString(R.string.premium_title), null)
        composer.emitText(activity.getString(R.string.premium_message), null)
        composer.emitText(activity.getString(R.string.premium_upgrade), UiModifier { billing.purchase(activity) })
        composer.emitText(activity.getString(R.string.lock_screen_close), UiModifier { onPurchased() })
        composer.end(true)
        composer.endRestartGroup()
    }
}
