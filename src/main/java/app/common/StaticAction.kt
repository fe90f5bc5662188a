package app.common

/** A click with nothing to do (kind 15: a picker's card, and the chip already chosen). */
class StaticAction(private val kind: Int) : () -> Unit {
    override fun invoke() {}
}
