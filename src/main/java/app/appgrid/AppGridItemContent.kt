package app.appgrid

import pony.tothemoon.core.model.AppInfo
import runtime.UiComposer
import ui.UiModifier

/** A cell of the grid of apps (scope, index, composer, changed): the app's name; a click opens it and closes the sheet. */
class AppGridItemContent(val list: List<*>, val onClick: (Any?) -> Unit, val onDismiss: () -> Unit, val kind: Int) :
    (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val app = list[index as Int] as AppInfo
        (composer as UiComposer).emitText(app.name, UiModifier { onClick(app); onDismiss() })
        return Unit
    }
}
