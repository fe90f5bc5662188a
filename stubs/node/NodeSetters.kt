// Stand-in for androidx.compose.ui.node.ComposeUiNode on this host: invented names for the node
// factory and its setters (the same as G0.i).
package node

object NodeSetters {
    @JvmField val factory = G0.i.b
    @JvmField val setModifier = G0.i.c
    @JvmField val setLocalMap = G0.i.d
    @JvmField val setMeasurePolicy = G0.i.e
    @JvmField val setKeyHash = G0.i.f
    // The editor's confirm bar names them so.
    @JvmField val modifierSetter = G0.i.c
    @JvmField val localsSetter = G0.i.d
    @JvmField val measureRuleSetter = G0.i.e
    @JvmField val keyHashSetter = G0.i.f
}
