// Stand-in for compose-foundation's ColumnScope.weight(1f) on this host, under an invented name
// (`LayoutModifiers.fillColumn`): sizes are not laid out here, so the modifier is kept as it is.
package app.layout

object LayoutModifiers {
    @JvmStatic fun fillColumn(modifier: h0.o_2): h0.o_2 = modifier
}
