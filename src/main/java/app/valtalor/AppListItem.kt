package app.valtalor

import pony.tothemoon.core.model.AppInfo
import ui.UiModifier

/**
 * An app's row in the allowed-apps list (AppItemContent mode 0; its source is in no file): the
 * app's name with its check box, "[x]" when [isSelected]; a tap runs [onToggle].
 */
fun AppListItem(app: AppInfo, isSelected: Boolean, onToggle: () -> Unit, composer: V.p_2, changed: Int) {
    composer.S(-1354110223)
    composer.emitText((if (isSelected) "[x] " else "[ ] ") + app.name, UiModifier { onToggle() })
    composer.r()
}
