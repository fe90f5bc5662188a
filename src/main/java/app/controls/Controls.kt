package app.controls

import V.p_2
import ui.UiModifier

/** A choice row (the prevent-edit periods of PermissionScreenContent v2), the chosen one marked. */
object Controls {
    @JvmStatic
    fun OptionRow(label: Int, selected: Boolean, onSelect: Function0<*>, modifier: Any?, composer: p_2, changed: Int) =
        composer.emitText((if (selected) "> " else "") + composer.host.context.getString(label), UiModifier { onSelect() })
}
