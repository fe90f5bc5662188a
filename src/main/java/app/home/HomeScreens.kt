package app.home

import pony.tothemoon.R
import runtime.UiComposer
import ui.UiModifier

/** Home screen parts. */
object HomeScreens {
    private val titles = mapOf(
        HomeDestination.HOME to R.string.lock_immediate_title,
        HomeDestination.RESERVED_LOCK to R.string.lock_reserved_title,
        HomeDestination.SETTING to R.string.lock_setting_title,
    )

    /** The tab bar: one entry per tab; with [onSelect] a tab is a button that selects it. */
    @JvmStatic
    fun HomeBar(
        selected: HomeDestination, modifier: Any?, onSelect: ((HomeDestination) -> Unit)?, tint: Any?,
        composer: UiComposer, changed: Int,
    ) {
        composer.startRestartGroup(-1455416893)
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(null) else composer.useNode()
        val context = composer.host.context
        for ((tab, title) in titles) {
            composer.emitText(context.getString(title), onSelect?.let { UiModifier { it(tab) } })
        }
        composer.end(true)
        composer.endRestartGroup()
    }
}
