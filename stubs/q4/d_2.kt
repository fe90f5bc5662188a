// Stand-in for androidx.compose.foundation's Modifier.border under R8's name (`q4.d_2.h`):
// nothing is drawn here.
package q4

object d_2 {
    @JvmStatic fun h(modifier: h0.o_2, width: Float, color: Long, shape: Any?): h0.o_2 = modifier
}
