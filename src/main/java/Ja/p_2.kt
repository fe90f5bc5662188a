package Ja

import app.ui.helpers.ReviewCards

/** Restart block of the paywall's row of reviews (kind 11: ReviewCards.ReviewsRow). */
class p_2(val modifier: h0.o_2, val changed: Int, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        ReviewCards.ReviewsRow(modifier, composer as V.p_2, changed or 1)
        return Unit
    }
}
