// Stand-in for androidx.compose.ui.Modifier on this host: an invented name for it (h0.o_2) and
// for Modifier.Companion (ModifierCompanion.instance).
package ui

typealias ComposeModifierChain = h0.o_2

object ModifierCompanion {
    @JvmField val instance = h0.l_2.a
}
