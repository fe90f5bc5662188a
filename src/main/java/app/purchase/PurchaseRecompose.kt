/*
 * Stores the purchase button's text, click handler and modifier, so invoking this with a composer
 * draws PurchaseButtons.ActionButton again with them.
 */
package app.purchase

import app.util.PurchaseButtons

/** Restart block of the purchase button (kind 1: PurchaseButtons.ActionButton). */
class PurchaseRecompose(val text: String, val onClick: () -> Unit, val modifier: h0.o_2, val changed: Int, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        // The stored changed flags are passed on with bit 0 set.
        PurchaseButtons.ActionButton(text, onClick, modifier, composer as V.p_2, changed or 1)
        return Unit
    }
}
