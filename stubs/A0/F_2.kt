// Stand-in for compose-ui's Modifier.pointerInput (`A0.F_2.a`): gestures other than clicks do not
// reach the stand-in, so the block is not run.
package A0

object F_2 {
    @JvmStatic fun a(modifier: h0.o_2, key: Any?, block: Any?): h0.o_2 = modifier
}
