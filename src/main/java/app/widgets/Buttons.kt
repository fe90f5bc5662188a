package app.widgets

import V.p_2
import ui.UiModifier

/** The dialogs' buttons and chips (PermissionScreenContent), in plain form: a button each. */
object Buttons {
    @JvmStatic
    fun ActionButton(label: String, onClick: Function0<*>, modifier: Any?, primary: Boolean, composer: p_2, changed: Int, defaults: Int) =
        composer.emitText(label, UiModifier { onClick() })

    /** The chosen chip, marked. */
    @JvmStatic
    fun SelectedChip(changed: Int, composer: p_2, modifier: Any?, label: String, onClick: Function0<*>, flag: Boolean) =
        composer.emitText("> $label", UiModifier { onClick() })

    @JvmStatic
    fun Chip(changed: Int, composer: p_2, modifier: Any?, label: String, onClick: Function0<*>, flag: Boolean) =
        composer.emitText(label, UiModifier { onClick() })
}
