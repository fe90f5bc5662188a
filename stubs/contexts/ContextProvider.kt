// An invented name for reading LocalContext in a composable: the stand-in composer's host context.
package contexts

object ContextProvider {
    @JvmStatic fun of(composer: runtime.UiComposer): android.content.Context = composer.host.context
}
