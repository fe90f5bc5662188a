// Stand-in for the app's Material3 colour tokens under R8's name (`Ka.a_2`): `l` the card border,
// `q` the body text, `j` a dialog's background, `u` the accent, `r` disabled text.
package Ka

object a_2 {
    @JvmField val l: Long = o0.o_2.d(0xFFE0E0E0L)
    @JvmField val q: Long = o0.o_2.d(0xFF1B1C1DL)
    @JvmField val j: Long = o0.o_2.d(0xFFFFFFFFL)
    @JvmField val u: Long = o0.o_2.d(0xFF3D5AFEL)
    @JvmField val r: Long = o0.o_2.d(0xFF9E9E9EL)
}
