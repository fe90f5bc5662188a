// Stand-in for androidx.compose.ui.node.ComposeUiNode's companion on this host (the real one is
// internal): the node factory and setters, the same as G0.i.
package G0

object ComposeUiNode {
    @JvmField val Constructor = i.b
    @JvmField val SetModifier = i.c
    @JvmField val SetResolvedCompositionLocals = i.d
    @JvmField val SetMeasurePolicy = i.e
    @JvmField val SetCompositeKeyHash = i.f
}
