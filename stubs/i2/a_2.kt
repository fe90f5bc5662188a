// Stand-in for two Compose calls R8 merged under `i2.a_2.g`: a Spacer of the given width (it only
// takes room, so nothing is emitted) and stringResource(id), whose text it gives.
package i2

object a_2 {
    @JvmStatic fun g(modifier: h0.o_2, width: Float, composer: V.p_2, id: Int, composer2: V.p_2): String = composer.host.context.getString(id)
}
