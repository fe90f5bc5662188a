// Stand-in for androidx.compose.material3 (ColorScheme.kt) on this host: R8's names for
// LocalColorScheme (`u_2.a`) and lightColorScheme with its defaults mask (`u_2.e`; only the
// background is given here).
package S

import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

object u_2 {
    @JvmField val a = V.P0_2()

    /** A colour token of the scheme (ColorSchemeKt.fromToken): plain grey here. */
    @JvmStatic fun d(token: Int, composer: V.p_2): Long = o0.o_2.d(0xFF9E9E9EL)

    @JvmStatic fun e(defaults: Int, background: Long): s_2 =
        s_2.of(lightColorScheme(background = Color(background.toULong())))
}
