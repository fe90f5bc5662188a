// Stand-in for androidx.compose.ui.Alignment on this host (an invented name): alignment is not
// laid out here.
package ui

object ComposeAlignment {
    @JvmField val columnHorizontal = h0.b_2.m
    @JvmField val rowVertical = h0.b_2.j
}
