// Stand-in for compose-ui's Modifier.clip (`o4.s_2.A`): shapes are not drawn here.
package o4

object s_2 {
    @JvmStatic fun A(modifier: h0.o_2, shape: Any?): h0.o_2 = modifier
}
