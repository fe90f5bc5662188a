package app.permission

/** A click that hands on to the callback it holds (kind 18: a permission step's row). */
class ClickCallback(private val kind: Int, private val callback: () -> Unit) : () -> Unit {
    override fun invoke() = callback()
}
