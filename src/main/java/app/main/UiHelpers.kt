package app.main

import V.p_2

/** UI helpers the screens share. */
object UiHelpers {
    /** The summary line of the chosen days (of a reserved lock), in the order given. */
    @JvmStatic
    fun DaysSummary(days: Set<*>, isEdit: Boolean, composer: p_2, changed: Int) {
        composer.S(-1040285627)
        composer.emitText(days.joinToString(", ") { it.toString().take(3) }, null)
        composer.r()?.d = app.ui.theme.ThemeContentLambda(days, isEdit, changed)
    }
}
