package app.binding

/** Hands a click on to [target] (kind 11: a dialog's backdrop closes it). */
class ForwardingAction(private val kind: Int, private val target: Function0<*>) : () -> Unit {
    override fun invoke() {
        target()
    }
}
