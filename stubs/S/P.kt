// Stand-in for androidx.compose.material3 on this host: R8's name for LinearProgressIndicator
// (`P.b`). Nothing is drawn here.
package S

object P {
    @JvmStatic fun b(modifier: h0.o_2, color: Long, progress: Float, trackColor: Long, strokeCap: Int, composer: V.p_2, changed: Int, defaults: Int) {}
}
