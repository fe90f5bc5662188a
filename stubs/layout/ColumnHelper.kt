// Stand-in for androidx.compose.foundation.layout on this host: an invented name for
// columnMeasurePolicy. Every layout node is a vertical LinearLayout here, so it carries nothing.
package layout

object ColumnHelper {
    @JvmStatic fun columnPolicy(arrangement: Any?, alignment: Any?, composer: V.p_2, changed: Int): Any = C.w_2()
}
