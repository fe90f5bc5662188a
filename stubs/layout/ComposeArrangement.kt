// Stand-in for androidx.compose.foundation.layout.Arrangement on this host (an invented name).
package layout

object ComposeArrangement {
    @JvmStatic fun spacedBy(space: Float): Any = C.j_2.g(space)
}
