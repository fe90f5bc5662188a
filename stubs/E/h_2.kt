// Stand-in for compose-foundation's lazy grid on this host: R8's name for the grid's default span
// lambda holder (`E.h_2.e`: one cell an item).
package E

object h_2 {
    @JvmField val e: Any = { _: Any?, _: Int -> 1 }
}
