package header

import app.compose.state2.ComposeContext
import billing.ProductPrice
import pony.tothemoon.R
import ui.UiModifier

/** The offer dialog's header: the sale price of [plan], the time the offer has left, and a close button. */
fun PaywallHeader(plan: ProductPrice?, offerRemaining: Long, onClose: () -> Unit, composer: ComposeContext, changed: Int) {
    composer.startRestartGroup(1288745180)
    val context = composer.host.context
    composer.emitText(context.getString(R.string.promo_message), null)
    if (plan != null) composer.emitText(plan.displayPrice, null)
    val seconds = offerRemaining / 1000
    composer.emitText(context.getString(R.string.promo_time_left, seconds / 60, seconds % 60), null)
    composer.emitText(context.getString(R.string.lock_screen_close), UiModifier(onClose))
    composer.endRestartGroup()
}
