// Stand-in for the material3 Text composable on this host (invented names): only the words and
// the modifier's click reach the screen.
package widgets

object WidgetUtils {
    @JvmStatic fun showBodyText(text: String, modifier: h0.o_2?, color: Long, align: a1.g_2?, a: Int, b: Int, composer: V.p_2, changed: Int, defaults: Int) =
        composer.emitText(text, modifier)
    @JvmStatic fun showIconText(text: String?, modifier: h0.o_2?, color: Long, align: a1.g_2?, overflow: Int, maxLines: Int, composer: runtime.UiComposer, changed: Int, defaults: Int) =
        composer.emitText(text ?: "", modifier)
}
