// Stand-in for androidx.compose.ui.node.ComposeUiNode on this host: R8's names for the node
// factory (`i.b`, type `n_2`) and the node setters (`i.c` modifier, `d` locals, `e` measure
// policy, `f` compound key hash; type `h_2`).
package G0

class n_2

class h_2(val name: String)

object i {
    @JvmField val b = n_2()
    @JvmField val c = h_2("modifier")
    @JvmField val d = h_2("locals")
    @JvmField val e = h_2("measurePolicy")
    @JvmField val f = h_2("compoundKeyHash")
}
