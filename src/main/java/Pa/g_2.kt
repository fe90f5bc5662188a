package Pa

import app.ui.helpers.ReviewCards

/** Restart block of the paywall's review card (kind 9: ReviewCards.ReviewCard). */
class g_2(val changed: Int, val kind: Int, val author: String, val review: String) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        ReviewCards.ReviewCard(author, review, composer as V.p_2, changed or 1)
        return Unit
    }
}
