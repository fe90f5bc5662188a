package app.premium

import android.app.Activity
import androidx.compose.runtime.mutableStateOf
import app.billing.BillingViewModel
import app.billing.PaywallViewModel
import app.billing2.Product
import app.di.ScreenViewModels
import app.ui.helpers.ReviewCards
import app.ui.shared.PremiumFeatures
import app.util.PurchaseButtons
import pony.tothemoon.R
import runtime.UiComposer
import ui.ModifierCompanion
import ui.UiModifier

/** Premium screens. */
object PremiumScreens {
    /**
     * The paywall opened from [from] (also onboarding's purchase step): what premium gives (the
     * feature bullets and reviews), the plans BillingManager has priced, and the call to action
     * that launches the purchase of the selected plan. A purchase flow that ends without a
     * purchase says so. [onPurchased] runs on close and once premium is active.
     */
    @JvmStatic
    fun PremiumPurchaseScreen(
        from: String, paywallViewModel: PaywallViewModel?, billingViewModel: BillingViewModel?, onPurchased: () -> Any?,
        composer: UiComposer, changed: Int,
    ) {
        composer.startRestartGroup(1606466270)
        val activity = composer.host.context as Activity
        val viewModel = billingViewModel ?: ScreenViewModels.get(composer, BillingViewModel::class.java, 9)
        val billing = viewModel.billing
        val premium = V.d_2.w(billing.premiumStatus, composer as V.p_2)
        if (premium.value == true) composer.launchedEffect(true) { onPurchased() }
        val notPurchased = composer.remember(1606466271) { mutableStateOf(false) }
        val selected = composer.remember(1606466272) { mutableStateOf(viewModel.selectedProduct) }
        billing.onPurchaseResult = { notPurchased.value = !it }
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(null) else composer.useNode()
        composer.emitText(activity.getString(R.string.premium_title), null)
        PremiumFeatures.FeatureList(true, ModifierCompanion.instance, composer as app.compose.state2.ComposeContext, 0)
        ReviewCards.ReviewsRow(h0.l_2.a, composer, 0)
        val plans = listOf(Product.MONTHLY_SUBS_PREMIUM to billing.monthlySubsPremium, Product.YEARLY_SUBS_PREMIUM to billing.yearlySubsPremium)
        for ((plan, price) in plans) {
            if (price == null) continue
            val mark = if (selected.value == plan) "● " else "○ "
            composer.emitText(mark + activity.getString(R.string.premium_plan, plan.type, price.displayPrice),
                UiModifier { selected.value = plan; viewModel.selectedProduct = plan })
        }
        val price = plans.firstOrNull { it.first == selected.value }?.second?.displayPrice ?: ""
        PurchaseButtons.ActionButton(price, { notPurchased.value = false; viewModel.purchase(activity) }, h0.l_2.a, composer, 0)
        if (notPurchased.value) composer.emitText(activity.getString(R.string.premium_not_purchased), null)
        composer.emitText(activity.getString(R.string.lock_screen_close), UiModifier { onPurchased() })
        composer.end(true)
        composer.endRestartGroup()
    }
}
