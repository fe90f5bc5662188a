// Stand-in for the app's Material3 colour tokens under R8's name (`Ka.a_2`): `l` the card border,
// `q` the body text, `j` a dialog's background, `u` the accent, `r` disabled text.
package Ka

object a_2 {
    @JvmField val l: Long = o0.o_2.d(0xFFE0E0E0L)
    // The app's switch and option card (Switches): on thumb/track, off thumb/track, card, selected border.
    @JvmField val n: Long = o0.o_2.d(0xFF8C9EFFL)
    @JvmField val e: Long = o0.o_2.d(0xFFBDBDBDL)
    @JvmField val d: Long = o0.o_2.d(0xFF616161L)
    @JvmField val i: Long = o0.o_2.d(0xFF26282AL)
    @JvmField val a: Long = o0.o_2.d(0xFF3D5AFEL)
    @JvmField val q: Long = o0.o_2.d(0xFF1B1C1DL)
    @JvmField val j: Long = o0.o_2.d(0xFFFFFFFFL)
    @JvmField val u: Long = o0.o_2.d(0xFF3D5AFEL)
    @JvmField val r: Long = o0.o_2.d(0xFF9E9E9EL)
}
