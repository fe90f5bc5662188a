/*
 * Internal modifier deriving BasePaddingModifier paddings from one PaddingMode over
 * DateRanges.startRange; any mode other than ZERO or SPACE gives start 1 and no end padding.
 */
package app.compose.state

import app.compose.layout.BasePaddingModifier

internal class PrimaryPaddingModifier(
    val padding: PaddingMode,
) : BasePaddingModifier(
    dateRange = DateRanges.startRange,
    startPadding = if (padding == PaddingMode.ZERO) 2 else 1,
    endPadding = if (padding == PaddingMode.SPACE) 2 else null
) {
    /**
     * Instances of the other padding modifier classes never compare equal to this one, even with
     * the same mode.
     */
    override fun equals(other: Any?): Boolean {
        return other is PrimaryPaddingModifier && padding == other.padding
    }

    override fun hashCode(): Int {
        return padding.hashCode()
    }
}
