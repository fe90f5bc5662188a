/*
 * Derives BasePaddingModifier paddings from one PaddingMode over TimeRanges.todayRange: ZERO gives
 * start 2 and end null, while SPACE gives start 1 and end 2.
 */
package app.compose.state

import app.compose.layout.BasePaddingModifier

class LargePaddingModifier(
    val padding: PaddingMode,
) : BasePaddingModifier(
    dateRange = TimeRanges.todayRange,
    startPadding = if (padding == PaddingMode.ZERO) 2 else 1,
    endPadding = if (padding == PaddingMode.SPACE) 2 else null
) {
    /**
     * Compares only padding, matching hashCode, since every base argument follows from it.
     */
    override fun equals(other: Any?): Boolean {
        return other is LargePaddingModifier && padding == other.padding
    }

    override fun hashCode(): Int {
        return padding.hashCode()
    }
}
