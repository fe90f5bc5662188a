package app.header

import app.util.TimerOptionScreens

/** Restart block of the back header (kind 7). */
class HeaderRecompose(val onBack: () -> Unit, val changed: Int, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        TimerOptionScreens.BackHeader(onBack, composer as V.p_2, changed or 1)
        return Unit
    }
}

/** An option's click (kind 28): hands [item] to [onSelect]. */
class SelectCallback(val kind: Int, val onSelect: (Any?) -> Any?, val item: Any?) : () -> Unit {
    override fun invoke() {
        onSelect(item)
    }
}
