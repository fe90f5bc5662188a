package actions

/** A no-op callback, the default of a left-out lambda parameter (kind 15: InAppReview's onRequestFailed). */
class EmptyAction(val kind: Int) : () -> Unit {
    override fun invoke() {}
}
