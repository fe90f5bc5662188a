// Invented names for compose-foundation layout pieces: RowScope (`ButtonScope`, weight), Arrangement
// (`ComposeArrangement.spacedBy`) and the row measure policy (`ComposeHelper.rowPolicy`): aliases
// of the stand-ins `C.b0_2`, `C.j_2`, `C.Y_2`.
package layout

object ButtonScope {
    @JvmField val instance = C.b0_2.a_4
    @JvmStatic fun weighted(scope: C.b0_2, modifier: h0.o_2): h0.o_2 = C.b0_2.a(scope, modifier)
}

object ComposeArrangement {
    @JvmStatic fun spacedBy(space: Float): Any = C.j_2.g(space)
}

object ComposeHelper {
    @JvmStatic fun rowPolicy(arrangement: Any?, alignment: Any?, composer: V.p_2, changed: Int) = C.Y_2.a(arrangement, alignment, composer, changed)
}
