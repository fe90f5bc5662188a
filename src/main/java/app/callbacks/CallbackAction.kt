package app.callbacks

/** A callback that hands a fixed value on: kind 2 opens the premium offer from the immediate-lock tab. */
class CallbackAction(val kind: Int, val target: (String) -> Unit) : () -> Unit {
    override fun invoke() = target("immediately_lock")
}
