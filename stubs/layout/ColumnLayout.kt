// Invented names for Arrangement.Top and columnMeasurePolicy (the editor's confirm bar): aliases.
package layout

object Arrangements {
    @JvmField val top = C.j_2.c
}

object ColumnLayout {
    @JvmStatic fun measureRule(arrangement: Any?, alignment: Any?, composer: runtime.UiComposer, changed: Int): Any =
        ColumnHelper.columnPolicy(arrangement, alignment, composer as V.p_2, changed)
}
