package review

import app.json.ReviewUtils

/** Restart block of ReviewUtils.InAppReview: composes it again with the same arguments. */
class ReviewRestartLambda(
    val onReviewFinish: () -> Unit,
    val onRequestFailed: (() -> Unit)?,
    val changed: Int,
    val defaults: Int,
    val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        ReviewUtils.InAppReview(onReviewFinish, onRequestFailed, composer as V.p_2, changed or 1, defaults)
        return Unit
    }
}
