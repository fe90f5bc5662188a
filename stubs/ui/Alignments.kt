// Invented names for Alignment.Start, Modifier (the companion) and materializeModifier (the
// editor's confirm bar): aliases.
package ui

object Alignments {
    @JvmField val start = ComposeAlignment.columnHorizontal
}

object EmptyModifier {
    @JvmField val INSTANCE = ModifierCompanion.instance
}

object ModifierMaterializer {
    @JvmStatic fun materialize(composer: runtime.UiComposer, modifier: h0.o_2): h0.o_2 = ComposeLayoutHelper.materialize(composer as V.p_2, modifier)
}
