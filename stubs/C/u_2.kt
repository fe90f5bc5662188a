// Stand-in for androidx.compose.foundation.layout on this host: R8's names for the column
// measure policy (`u_2.a` = columnMeasurePolicy, `w_2` = MeasurePolicy), Arrangement (`j_2`) and
// Spacer (`c_2.a`). Every layout node is a vertical LinearLayout here, so they carry nothing.
package C

class w_2

object u_2 {
    @JvmStatic fun a(arrangement: Any?, alignment: Any?, composer: V.p_2, changed: Int): w_2 = w_2()
}

object j_2 {
    /** Arrangement.spacedBy(space) */
    @JvmStatic fun g(space: Float): Any = space
    /** Arrangement.Start */
    @JvmField val a: Any = "start"
    /** Arrangement.Top */
    @JvmField val c: Any = "top"
}

/** ColumnScope: `a` = weight(1f), which takes room only. */
object x_2 {
    @JvmStatic fun a(modifier: h0.o_2): h0.o_2 = modifier
}

object c_2 {
    /** Spacer: it only takes room, so nothing is emitted. */
    @JvmStatic fun a(composer: V.p_2, modifier: h0.o_2) {}
}
