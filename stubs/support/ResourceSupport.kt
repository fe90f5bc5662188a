// Stand-in for compose-ui's vectorResource under an invented name (`ResourceSupport.loadVector`):
// nothing is drawn, so the vector keeps only its resource id as its name.
package support

object ResourceSupport {
    @JvmStatic fun loadVector(id: Int, composer: V.p_2, changed: Int): u0.g_2 = u0.g_2(id.toString())
}
