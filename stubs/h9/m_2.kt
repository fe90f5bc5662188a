// Stand-in for material3's Text and Image under R8's name (`h9.m_2`): `t`, `b`, `c`, `a`, `e`, `s`, `v`,
// `x` the text styles, `l` and `m` images (not drawn here). Only the words reach the screen.
package h9

object m_2 {
    @JvmStatic fun t(text: String, modifier: h0.o_2?, color: Long, align: a1.g_2?, a: Int, b: Int, composer: V.p_2, changed: Int, defaults: Int) =
        composer.emitText(text, modifier)
    @JvmStatic fun b(text: String, modifier: h0.o_2?, color: Long, align: a1.g_2?, a: Int, b: Int, composer: V.p_2, changed: Int, defaults: Int) =
        composer.emitText(text, modifier)
    @JvmStatic fun w(text: String?, modifier: h0.o_2?, color: Long, align: a1.g_2?, a: Int, b: Int, composer: V.p_2, changed: Int, defaults: Int) =
        composer.emitText((text ?: ""), modifier)
    @JvmStatic fun c(text: String, modifier: h0.o_2?, color: Long, align: a1.g_2?, a: Int, b: Int, composer: V.p_2, changed: Int, defaults: Int) =
        composer.emitText(text, modifier)
    @JvmStatic fun a(text: String, modifier: h0.o_2?, color: Long, align: a1.g_2?, a: Int, b: Int, composer: V.p_2, changed: Int, defaults: Int) =
        composer.emitText(text, modifier)
    /** An image of a bitmap (`m`): not drawn here. */
    @JvmStatic fun m(bitmap: Any?, modifier: h0.o_2?, composer: V.p_2) {}
    @JvmStatic fun e(text: String, modifier: h0.o_2?, color: Long, align: a1.g_2?, a: Int, b: Int, composer: V.p_2, changed: Int, defaults: Int) =
        composer.emitText(text, modifier)
    @JvmStatic fun x(text: String, modifier: h0.o_2?, color: Long, align: a1.g_2?, a: Int, b: Int, composer: V.p_2, changed: Int, defaults: Int) =
        composer.emitText(text, modifier)
    /** hilt-navigation-compose's createHiltViewModelFactory (`Z`), as app.helpers.m_2.Z. */
    @JvmStatic fun Z(owner: androidx.lifecycle.ViewModelStoreOwner, composer: V.p_2): u8.f_2 = app.helpers.m_2.Z(owner, composer)
    @JvmStatic fun s(text: String, modifier: h0.o_2?, color: Long, align: a1.g_2?, a: Int, b: Int, composer: V.p_2, changed: Int, defaults: Int) =
        composer.emitText(text, modifier)
    @JvmStatic fun v(text: String, modifier: h0.o_2?, color: Long, align: a1.g_2?, a: Int, b: Int, composer: V.p_2, changed: Int, defaults: Int) =
        composer.emitText(text, modifier)
    @JvmStatic fun l(painter: Any?, modifier: h0.o_2?, description: String?, alignment: Any?, alpha: Float, filter: Any?, composer: V.p_2, changed: Int, defaults: Int) {}
}
