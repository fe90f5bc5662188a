// Stand-in for material3's Text and Image under R8's name (`h9.m_2`): `t`, `b`, `c`, `s`, `v`, `x` the text
// styles, `l` an image (not drawn here). Only the words reach the screen.
package h9

object m_2 {
    @JvmStatic fun t(text: String, modifier: h0.o_2?, color: Long, align: a1.g_2?, a: Int, b: Int, composer: V.p_2, changed: Int, defaults: Int) =
        composer.emitText(text, modifier)
    @JvmStatic fun b(text: String, modifier: h0.o_2?, color: Long, align: a1.g_2?, a: Int, b: Int, composer: V.p_2, changed: Int, defaults: Int) =
        composer.emitText(text, modifier)
    @JvmStatic fun c(text: String, modifier: h0.o_2?, color: Long, align: a1.g_2?, a: Int, b: Int, composer: V.p_2, changed: Int, defaults: Int) =
        composer.emitText(text, modifier)
    @JvmStatic fun s(text: String, modifier: h0.o_2?, color: Long, align: a1.g_2?, a: Int, b: Int, composer: V.p_2, changed: Int, defaults: Int) =
        composer.emitText(text, modifier)
    @JvmStatic fun v(text: String, modifier: h0.o_2?, color: Long, align: a1.g_2?, a: Int, b: Int, composer: V.p_2, changed: Int, defaults: Int) =
        composer.emitText(text, modifier)
    @JvmStatic fun x(text: String, modifier: h0.o_2?, color: Long, align: a1.g_2?, a: Int, b: Int, composer: V.p_2, changed: Int, defaults: Int) =
        composer.emitText(text, modifier)
    @JvmStatic fun l(painter: Any?, modifier: h0.o_2?, description: String?, alignment: Any?, alpha: Float, filter: Any?, composer: V.p_2, changed: Int, defaults: Int) {}
}
