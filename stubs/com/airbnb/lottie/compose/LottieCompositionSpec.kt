// Stand-in for lottie-compose's LottieCompositionSpec (not served): which raw resource an
// animation comes from. Nothing plays or draws it here.
package com.airbnb.lottie.compose

sealed interface LottieCompositionSpec {
    data class RawRes(val resId: Int) : LottieCompositionSpec
}
