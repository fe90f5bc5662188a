// Stand-in for androidx.compose.material3's Surface on this host: R8's name (`f0_2.a`), the
// arguments in the order the call sites pass them; only the content is composed (nothing drawn).
package S

object f0_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        elevation: Float, changed: Int, defaults: Int, color: Long, contentColor: Long, composer: V.p_2,
        content: Any, modifier: h0.o_2?, shape: Any?, border: Any?,
    ) {
        composer.startRestartGroup(-513881741)
        (content as (Any?, Any?) -> Any?).invoke(composer, 0)
        composer.endRestartGroup()
    }
}
