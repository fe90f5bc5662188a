package app.ui.util

import V.p_2
import pony.tothemoon.R
import ui.UiModifier

/** Screens shared by several routes. */
object AppUtils {
    /** The paywall opened from [from] ("onboarding"); closing it calls [onClose]. */
    @JvmStatic
    fun SubscriptionScreen(from: String, modifier: Any?, viewModel: Any?, onClose: () -> Unit, composer: p_2, changed: Int) {
        composer.S(-1787010125)
        val context = composer.host.context
        composer.U()
        if (composer.inserting) composer.l(null) else composer.d0()
        composer.emitText(context.getString(R.string.subscription_title), null)
        composer.emitText(context.getString(R.string.subscription_close), UiModifier { onClose() })
        composer.p(true)
        composer.r()
    }
}
