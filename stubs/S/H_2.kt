// Stand-in for androidx.compose.material3.MaterialTheme on this host: R8's name for the
// MaterialTheme composable (`H_2.a`). It provides the colour scheme (LocalColorScheme, `u_2.a`)
// and composes the content.
package S

object H_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(colorScheme: s_2, shapes: b0_2?, typography: Any?, content: Any, composer: V.p_2, changed: Int) {
        composer.provided[u_2.a] = colorScheme
        (content as (Any?, Any?) -> Any?).invoke(composer, (changed shr 9) and 14)
    }
}
