// Stand-in for lottie-compose's rememberLottieComposition under R8's name (`n_2.N`, its result's
// `getValue`), with the composition spec (`c3.p_2` = LottieCompositionSpec.RawRes) and composition
// (`com.airbnb.lottie.b_2`): the UI stand-in draws no animation, so the composition only names its
// raw resource.
package com.facebook.appevents

object n_2 {
    class CompositionResult(private val composition: com.airbnb.lottie.b_2) {
        fun getValue(): com.airbnb.lottie.b_2 = composition
    }

    @JvmStatic fun N(spec: c3.p_2, composer: V.p_2): CompositionResult = CompositionResult(com.airbnb.lottie.b_2(spec.rawRes))

    /** The same under lottie-compose's spec name (the offer dialog's animation). */
    @JvmStatic fun N(spec: com.airbnb.lottie.compose.LottieCompositionSpec, composer: V.p_2): androidx.compose.runtime.State<Any?> =
        androidx.compose.runtime.mutableStateOf(spec)
}
