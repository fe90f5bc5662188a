// Stand-in for compose-ui-graphics on this host: R8's name for the Color value class (`t_2`).
package o0

class t_2(val value: Long) {
    companion object {
        /** Color.copy(alpha) of a packed colour. */
        @JvmStatic fun b(alpha: Float, color: Long): Long =
            androidx.compose.ui.graphics.Color(color.toULong()).copy(alpha = alpha).value.toLong()
    }
}
