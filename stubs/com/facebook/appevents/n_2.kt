// Stand-in for lottie-compose's rememberLottieComposition under R8's name (`n_2.N`, its result's
// `getValue`), with the composition spec (`c3.p_2` = LottieCompositionSpec.RawRes) and composition
// (`com.airbnb.lottie.b_2`): the UI stand-in draws no animation, so the composition only names its
// raw resource. Also the app pickers' selection line (`a`, its source in no file).
package com.facebook.appevents

import pony.tothemoon.R
import ui.UiModifier

object n_2 {
    class CompositionResult(private val composition: com.airbnb.lottie.b_2) {
        fun getValue(): com.airbnb.lottie.b_2 = composition
    }

    @JvmStatic fun N(spec: c3.p_2, composer: V.p_2): CompositionResult = CompositionResult(com.airbnb.lottie.b_2(spec.rawRes))

    /** The same under lottie-compose's spec name (the offer dialog's animation). */
    @JvmStatic fun N(spec: com.airbnb.lottie.compose.LottieCompositionSpec, composer: V.p_2): androidx.compose.runtime.State<Any?> =
        androidx.compose.runtime.mutableStateOf(spec)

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
