package app.header

import pony.tothemoon.R
import ui.UiModifier

/**
 * The allowed-apps list's first item (AppListContent; its source is in no file): the offer to
 * remove the ads and the free limit, a tap running [onClick] (the paywall).
 */
class HeaderItemContent(val kind: Int, val onClick: () -> Unit) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as V.p_2
        c.emitText(c.host.context.getString(R.string.premium_upgrade), UiModifier { onClick() })
        return Unit
    }
}
