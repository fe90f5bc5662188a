// Stand-in for androidx.compose.foundation.layout's RowScopeInstance on this host (an invented
// name): weight is not laid out here.
package layout

class ButtonScope {
    companion object {
        @JvmField val instance = ButtonScope()
        @JvmStatic fun weighted(scope: ButtonScope, modifier: h0.o_2): h0.o_2 = modifier
    }
}
