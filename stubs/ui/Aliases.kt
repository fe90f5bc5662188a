// Invented names for compose-ui pieces: Modifier (`ComposeModifierChain`, the base of every
// stand-in modifier), Modifier.Companion, Alignment.CenterVertically and materializeModifier:
// aliases of the stand-ins in `h0`.
package ui

open class ComposeModifierChain

object ModifierCompanion {
    @JvmField val instance = h0.l_2.a
}

object ComposeAlignment {
    @JvmField val rowVertical = h0.b_2.j
}

object ComposeLayoutHelper {
    @JvmStatic fun materialize(composer: V.p_2, modifier: h0.o_2): h0.o_2 = h0.a_2.d(composer, modifier)
}
