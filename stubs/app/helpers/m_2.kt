// Stand-in for the material3 Text composable on this host (R8's `app.helpers.m_2.b`): text,
// modifier, colour, alignment, two ints, composer, changed and default flags. Only the words and
// the modifier's click reach the screen.
package app.helpers

object m_2 {
    @JvmStatic fun b(text: String, modifier: h0.o_2?, color: Long, align: a1.g_2?, a: Int, b: Int, composer: V.p_2, changed: Int, defaults: Int) =
        composer.emitText(text, modifier)
}
