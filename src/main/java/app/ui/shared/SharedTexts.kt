package app.ui.shared

import V.p_2

/** The dialogs' title, body and heading texts (SharedUtils.TitleText, BodyText, HeadingText, in no file), in plain form. */
object SharedTexts {
    @JvmStatic
    fun TitleText(text: String, modifier: Any?, color: Long, align: Any?, overflow: Int, maxLines: Int, composer: p_2, changed: Int, defaults: Int) =
        composer.emitText(text, null)

    @JvmStatic
    fun BodyText(text: String, modifier: Any?, color: Long, align: Any?, overflow: Int, maxLines: Int, composer: p_2, changed: Int, defaults: Int) =
        composer.emitText(text, null)

    @JvmStatic
    fun HeadingText(text: String, modifier: Any?, color: Long, align: Any?, overflow: Int, maxLines: Int, composer: p_2, changed: Int, defaults: Int) =
        composer.emitText(text, null)
}
