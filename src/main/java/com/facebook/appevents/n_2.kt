package com.facebook.appevents

import pony.tothemoon.R
import ui.UiModifier

/** The app picker's selection line (R8 moved it into this class; its source is in no file). */
object n_2 {
    /** How many apps are chosen, and a button that clears the choice ([onDeselectAll]) while any are. */
    @JvmStatic
    fun a(count: Int, onDeselectAll: () -> Unit, modifier: h0.o_2, composer: V.p_2, changed: Int) {
        composer.S(1960127541)
        val context = composer.host.context
        composer.U()
        if (composer.O) composer.l(G0.i.b) else composer.d0()
        composer.emitText(context.getString(R.string.apps_selected_count, count), null)
        if (count > 0) composer.emitText(context.getString(R.string.deselect_all), UiModifier { onDeselectAll() })
        composer.p(true)
        composer.r()
    }
}
