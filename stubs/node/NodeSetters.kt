// Invented names for ComposeUiNode's factory and setters: aliases of `G0.i`.
package node

object NodeSetters {
    @JvmField val factory = G0.i.b
    @JvmField val setModifier = G0.i.c
    @JvmField val setLocalMap = G0.i.d
    @JvmField val setMeasurePolicy = G0.i.e
    @JvmField val setKeyHash = G0.i.f
}
