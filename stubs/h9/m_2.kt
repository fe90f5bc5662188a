// Stand-in for the app's text styles on this host (R8's `h9.m_2`: text, modifier, colour,
// alignment, two ints, composer, changed and default flags). Only the words and the modifier's
// click reach the screen, as with app.helpers.m_2.
package h9

object m_2 {
    /** badge, title and body text */
    @JvmStatic fun t(text: String, modifier: h0.o_2?, color: Long, align: a1.g_2?, a: Int, b: Int, composer: V.p_2, changed: Int, defaults: Int) =
        composer.emitText(text, modifier)
    @JvmStatic fun s(text: String, modifier: h0.o_2?, color: Long, align: a1.g_2?, a: Int, b: Int, composer: V.p_2, changed: Int, defaults: Int) =
        composer.emitText(text, modifier)
    @JvmStatic fun b(text: String, modifier: h0.o_2?, color: Long, align: a1.g_2?, a: Int, b: Int, composer: V.p_2, changed: Int, defaults: Int) =
        composer.emitText(text, modifier)
}
