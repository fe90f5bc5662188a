// Stand-in for androidx.compose.foundation.layout on this host: R8's names for the row measure
// policy (`Y_2.a`, `a0_2`), the box measure policy (`q_2.e`, E0.F_2 = MeasurePolicy) and RowScope
// (`b0_2`: `a_4` = RowScopeInstance, `a` = weight). Every layout node is a vertical LinearLayout
// here, so they carry nothing.
package C

class a0_2

object Y_2 {
    @JvmStatic fun a(arrangement: Any?, alignment: Any?, composer: V.p_2, changed: Int): a0_2 = a0_2()
}

object q_2 {
    /** An empty Box: it only takes room, so nothing is emitted. */
    @JvmStatic fun a(modifier: h0.o_2, composer: V.p_2, changed: Int) {}
    @JvmStatic fun e(alignment: Any?, propagateMinConstraints: Boolean): E0.F_2 = E0.F_2()
}

class b0_2 {
    companion object {
        @JvmField val a_4 = b0_2()
        @JvmStatic fun a(scope: b0_2, modifier: h0.o_2): h0.o_2 = modifier
    }
}
