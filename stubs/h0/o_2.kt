// Stand-in for androidx.compose.ui on this host: R8's names for Modifier (`o_2`, `j` = then),
// Modifier.Companion (`l_2.a`), Alignment (`b_2`, `e_2` = Alignment.Horizontal) and
// materializeModifier (`a_2.d`).
package h0

import ui.UiModifier

class o_2(onClick: (() -> Any?)? = null) : UiModifier(onClick) {
    fun j(other: o_2): o_2 = then(other)
}

object l_2 {
    @JvmField val a = o_2()
}

class e_2

object b_2 {
    /** Start, CenterVertically, TopStart, BottomCenter, End */
    @JvmField val m = e_2()
    @JvmField val j = e_2()
    @JvmField val a = e_2()
    @JvmField val h = e_2()
    @JvmField val o = e_2()
    @JvmField val n = e_2()
    /** Center */
    @JvmField val e = e_2()
    /** CenterVertically of a row */
    @JvmField val k = e_2()
}

object a_2 {
    @JvmStatic fun d(composer: V.p_2, modifier: o_2): o_2 = modifier
    /** Modifier.then */
    @JvmStatic fun b(modifier: o_2, other: o_2): o_2 = modifier.then(other)
}

/** ColumnScope.align's element (HorizontalAlignElement): alignment is not laid out here. */
fun HorizontalAlignElement(alignment: e_2): o_2 = o_2()

/** RowScope.align's element (VerticalAlignElement, centred). */
fun VerticalAlignElement(): o_2 = o_2()
