/*
 * Wraps a one-argument callback so that each value first sets resetFlag to false and is then
 * passed on unchanged. The two modes differ only in the cast, which throws ClassCastException for
 * a value of the other type.
 */
package onboarding

import androidx.compose.runtime.MutableState

// mode 0 handles the selected days, any other mode a Long value
class DaysOfWeekCallback(
    private val callback: (Any?) -> Any?,
    private val resetFlag: MutableState<Boolean>,
    private val mode: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                val daySet = value as Set<*>
                resetFlag.value = false
                callback(daySet)
            }
            else -> {
                val selected = value as Long
                resetFlag.value = false
                callback(selected)
            }
        }
        return Unit
    }
}
