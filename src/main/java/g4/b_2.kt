package g4

import pony.tothemoon.R
import ui.UiModifier

/** The allowed-apps screen's notice (R8 moved it into this class; its source is in no file). */
object b_2 {
    /** [message] with OK, which runs [onDismiss]. */
    @JvmStatic
    fun c(message: String, onDismiss: () -> Unit, modifier: h0.o_2?, color: Long, composer: V.p_2, changed: Int) {
        composer.S(-1120987611)
        composer.U()
        if (composer.O) composer.l(G0.i.b) else composer.d0()
        composer.emitText(message, null)
        composer.emitText(composer.host.context.getString(R.string.ok), UiModifier { onDismiss() })
        composer.p(true)
        composer.r()
    }
}
