// Stand-in for lottie-compose's LottieCompositionSpec.RawRes under R8's name (`c3.p_2`).
package c3

class p_2(val rawRes: Int)
