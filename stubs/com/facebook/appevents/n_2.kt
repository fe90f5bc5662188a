// Stand-in for lottie-compose's rememberLottieComposition under R8's name (`n_2.N`; Lottie is not
// served): the composition is the spec itself, and nothing plays it here.
package com.facebook.appevents

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

object n_2 {
    @JvmStatic fun N(spec: Any, composer: V.p_2): State<Any?> = composer.remember(-1232148245, spec) { mutableStateOf<Any?>(spec) }
}
