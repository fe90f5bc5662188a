/*
 * Internal modifier using the same mode-to-padding mapping over DateRanges.todayRange, not the
 * TimeRanges.todayRange that LargePaddingModifier uses.
 */
package app.compose.state

import app.compose.layout.BasePaddingModifier

internal class SecondaryPaddingModifier(
    val padding: PaddingMode,
) : BasePaddingModifier(
    dateRange = DateRanges.todayRange,
    startPadding = if (padding == PaddingMode.ZERO) 2 else 1,
    endPadding = if (padding == PaddingMode.SPACE) 2 else null
) {
    override fun equals(other: Any?): Boolean {
        return other is SecondaryPaddingModifier && padding == other.padding
    }

    /**
     * The hash comes only from padding, so equal instances, which must share a mode, hash alike.
     */
    override fun hashCode(): Int {
        return padding.hashCode()
    }
}
