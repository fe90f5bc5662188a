package Ba

import app.lock.ui.PremiumDialogs

/** Restart block of the premium offer dialog (kind 12: PremiumDialogs.premiumDialog). */
class o_2(val dialog: lb.i?, val paywall: lb.m_2?, val onDismiss: () -> Unit, val changed: Int, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        PremiumDialogs.premiumDialog(dialog, paywall, onDismiss, composer as V.p_2, changed or 1)
        return Unit
    }
}
