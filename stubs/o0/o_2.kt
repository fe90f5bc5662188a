// Stand-in name for androidx.compose.ui.graphics: R8's name for Color(Long) (`o_2.d`), giving the
// packed colour value as the app's code keeps it.
package o0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver

object o_2 {
    /** RectangleShape */
    @JvmField val a: Any = "rectangle"
    @JvmStatic fun d(argb: Long): Long = Color(argb).value.toLong()
    /** Color.compositeOver(background) of packed colours. */
    @JvmStatic fun m(color: Long, background: Long): Long =
        Color(color.toULong()).compositeOver(Color(background.toULong())).value.toLong()
}
