// Stand-in for material3 on this host: R8's name for Icon (`E_2.b`: image, modifier, tint,
// composer, changed, defaults). Nothing is drawn; a clickable icon becomes a button with its name.
package S

object E_2 {
    /** Icon of a painter (`a`): the same as an image's. */
    @JvmStatic fun a(painter: u0.g_2, modifier: h0.o_2?, tint: Long, composer: V.p_2, changed: Int) = b(painter, modifier, tint, composer, changed, 0)

    @JvmStatic fun b(icon: u0.g_2, modifier: h0.o_2?, tint: Long, composer: V.p_2, changed: Int, defaults: Int) {
        if (modifier?.onClick != null) composer.emitText(icon.name, modifier)
    }
}
