package app.actions

/** A click that runs [action] (kinds 12 and 13: the timer screen's back handler and back icon). */
class InvokeCallback(val kind: Int, val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
