// Stand-in for androidx.compose.foundation.layout on this host: an invented name for
// rowMeasurePolicy. Every layout node is a vertical LinearLayout here, so it carries nothing.
package layout

object ComposeHelper {
    @JvmStatic fun rowPolicy(arrangement: Any?, alignment: Any?, composer: V.p_2, changed: Int): Any = C.a0_2()
}
