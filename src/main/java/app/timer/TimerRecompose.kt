/*
 * Stores two arguments plus changed and a kind. invoke calls OptionList when kind is 7 and
 * TimerScreen otherwise, casting the stored pair back to that function's parameters.
 */
package app.timer

import app.timeroption.TimerOption
import app.util.TimerOptionScreens

/** Restart block of the timer screen, or (kind 7 with items) of its option list. */
class TimerRecompose private constructor(val first: Any?, val second: Any?, val changed: Int, val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * items is stored first and onSelect second, the order OptionList takes them in.
     */
    constructor(changed: Int, kind: Int, items: TimerOption?, onSelect: (Any?) -> Any?) : this(items, onSelect, changed, kind)
    /**
     * The kind is fixed at 0, so invoke takes the TimerScreen branch.
     */
    constructor(onStartTimer: (Any?) -> Any?, onNavigateToBack: () -> Unit, changed: Int) : this(onStartTimer, onNavigateToBack, changed, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, force: Any?): Any? {
        // changed or 1 sets bit 0 on every repeat.
        if (kind == 7) TimerOptionScreens.OptionList(first as TimerOption?, second as (Any?) -> Any?, composer as V.p_2, changed or 1)
        else TimerOptionScreens.TimerScreen(first as (Any?) -> Any?, second as () -> Unit, composer as V.p_2, changed or 1)
        return Unit
    }
}
