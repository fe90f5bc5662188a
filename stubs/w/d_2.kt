// Stand-in for androidx.compose.animation.core on this host: R8's names for tween (`d_2.p`:
// duration, delay, easing, default flags) and an easing curve (`A_2.b`). Nothing is animated here.
package w

object d_2 {
    @JvmStatic fun p(durationMillis: Int, delayMillis: Int, easing: Any?, defaults: Int): Any? = null
}

object A_2 {
    @JvmField val b: Any = "easing"
}
