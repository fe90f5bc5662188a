package app.dialog

/** Closes (kind 3) or opens (kind 4) a dialog held in [state]. */
class DialogStateCallback(val state: V.X_2<Any?>, val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = kind != 3
    }
}
