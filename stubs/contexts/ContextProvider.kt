// Stand-in for LocalContext.current on this host (an invented name): the composer's host context.
package contexts

object ContextProvider {
    @JvmStatic fun of(composer: V.p_2): android.content.Context = composer.host.context
}
