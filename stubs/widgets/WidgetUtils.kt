// Stand-in for material3's Text under an invented name (`WidgetUtils.showIconText`): the words only.
package widgets

object WidgetUtils {
    @JvmStatic fun showIconText(text: String?, modifier: h0.o_2?, color: Long, align: a1.g_2?, overflow: Int, maxLines: Int, composer: runtime.UiComposer, changed: Int, defaults: Int) =
        composer.emitText(text ?: "", modifier)
}
