// Stand-in for material3's Icon of a painter under an invented name: nothing is drawn; a clickable
// icon becomes a button with its drawable's name.
package material

object IconButton {
    @JvmStatic fun iconFromPainter(painter: u0.g_2, modifier: h0.o_2?, tint: Long, composer: V.p_2, changed: Int) =
        S.E_2.b(painter, modifier, tint, composer, changed, 0)

    /** Icon of a vector (the prevent-edit card's trailing arrow). */
    @JvmStatic fun iconFromVector(vector: u0.g_2, modifier: h0.o_2?, tint: Long, composer: V.p_2, changed: Int, defaults: Int) =
        S.E_2.b(vector, modifier, tint, composer, changed, 0)
}
