package app.info

import V.p_2
import pony.tothemoon.R
import ui.UiModifier

/** The "prevent_edit_setting" page: what preventing edits does, and a back button. */
fun InfoScreen(modifier: Any?, onBack: () -> Any?, composer: p_2, changed: Int) {
    composer.S(1923166405)
    val context = composer.host.context
    composer.U()
    if (composer.inserting) composer.l(null) else composer.d0()
    composer.emitText(context.getString(R.string.prevent_edit_title), null)
    composer.emitText(context.getString(R.string.prevent_edit_message), null)
    composer.emitText(context.getString(R.string.back), UiModifier { onBack() })
    composer.p(true)
    composer.r()
}
