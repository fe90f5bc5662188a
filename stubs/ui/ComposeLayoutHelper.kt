// Stand-in for androidx.compose.ui's materializeModifier on this host (an invented name).
package ui

object ComposeLayoutHelper {
    @JvmStatic fun materialize(composer: V.p_2, modifier: h0.o_2): h0.o_2 = modifier
}
