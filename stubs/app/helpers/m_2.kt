// Stand-in for the material3 Text composable on this host (R8's `app.helpers.m_2.b`): text,
// modifier, colour, alignment, two ints, composer, changed and default flags. Only the words and
// the modifier's click reach the screen.
package app.helpers

object m_2 {
    @JvmStatic fun b(text: String, modifier: h0.o_2?, color: Long, align: a1.g_2?, a: Int, b: Int, composer: V.p_2, changed: Int, defaults: Int) =
        composer.emitText(text, modifier)
    /** The other text styles (title, body, label, caption) show the same way. */
    @JvmStatic fun v(text: String, modifier: h0.o_2?, color: Long, align: a1.g_2?, a: Int, b: Int, composer: V.p_2, changed: Int, defaults: Int) =
        composer.emitText(text, modifier)
    @JvmStatic fun a(text: String, modifier: h0.o_2?, color: Long, align: a1.g_2?, a: Int, b: Int, composer: V.p_2, changed: Int, defaults: Int) =
        composer.emitText(text, modifier)
    @JvmStatic fun s(text: String, modifier: h0.o_2?, color: Long, align: a1.g_2?, a: Int, b: Int, composer: V.p_2, changed: Int, defaults: Int) =
        composer.emitText(text, modifier)
    @JvmStatic fun e(text: String, modifier: h0.o_2?, color: Long, align: a1.g_2?, a: Int, b: Int, composer: V.p_2, changed: Int, defaults: Int) =
        composer.emitText(text, modifier)

    /** hilt-navigation-compose's createHiltViewModelFactory: the owner's default factory here. */
    @JvmStatic fun Z(owner: androidx.lifecycle.ViewModelStoreOwner, composer: V.p_2): u8.f_2 =
        u8.f_2((owner as androidx.lifecycle.HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory)
}
