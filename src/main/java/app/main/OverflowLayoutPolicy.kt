/*
 * Measures a single row of items using Compose subcomposition. Items are measured in order and
 * kept while their widths plus spacing fit in maxWidth. At the first item that does not fit, the
 * overflow content takes the place of the last kept item, or is added alone when nothing was kept.
 * The row is laid out at full width with the height of its tallest kept piece, and
 * PlaceItemsAction positions the pieces.
 */
package app.main

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

internal class OverflowLayoutPolicy(
        val spacing: Float,
        val items: List<Any?>
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {
    
    override fun invoke(p1: SubcomposeMeasureScope, p2: Constraints): MeasureResult {
        return p1.run {
            val constraints = p2
            val maxWidth = constraints.maxWidth
            // The spacing is treated as dp and converted to whole pixels once per measure pass.
            val spacingValue = Dp(spacing).roundToPx()
            
            // The overflow slot is composed and measured on every pass, even when all items fit;
            // if it emits nothing, its width counts as 0 and it is never added.
            val overflowUi =
                    subcompose("overflow", ComposableCache.overflowContent()).firstOrNull()
            val overflowPlaceable = overflowUi?.let { menu ->
                menu.measure(constraints)
            }
            val overflowWidth = overflowPlaceable?.width ?: 0
            
            val placeables = ArrayList<Placeable>()
            var currentWidth = 0
            
            // Measure items until one no longer fits in the row
            for (index in items.indices) {
                // Each item uses its index as the slot id, and first() throws if the item's
                // content emits no layout.
                val placeable = subcompose(index, ComposableCache.itemContent(
                        index = index, items = items)).first().measure(constraints)
                val itemWidth = placeable.width
                // Spacing goes only before the second and later items; for example, with maxWidth
                // 300, spacing 8 and widths of 100 each, the running width is 100, then 208, then
                // 316, so the third item stops the loop.
                val newWidth = if (placeables.isEmpty()) currentWidth + itemWidth else
                    currentWidth + spacingValue + itemWidth
                
                if (newWidth <= maxWidth) {
                    placeables.add(placeable)
                    currentWidth = newWidth
                } else {
                    // The last placed item is replaced by the overflow entry
                    if (overflowPlaceable != null) {
                        // Continuing the example with an overflow width of 40: 208 - 100 - 8 =
                        // 100, and 100 + 8 + 40 = 148.
                        val removedWidth = placeables.lastOrNull()?.width ?: 0
                        val currentWidthMinus = currentWidth - removedWidth -
                                if (placeables.size > 1) spacingValue else 0
                        val withOverflowWidth = currentWidthMinus +
                                (if (placeables.size > 1) spacingValue else 0) + overflowWidth
                        
                        if (withOverflowWidth <= maxWidth) {
                            if (placeables.isNotEmpty()) placeables.removeAt(placeables.lastIndex)
                            placeables.add(overflowPlaceable)
                        } else {
                            if (placeables.isNotEmpty()) {
                                placeables.removeAt(placeables.lastIndex)
                                placeables.add(overflowPlaceable)
                            } else {
                                placeables.add(overflowPlaceable)
                            }
                        }
                    }
                    // Stops at the first item that does not fit, so later items are never
                    // composed, even narrower ones.
                    break
                }
            }
            
            // Compute final max height
            val maxHeight = placeables.maxByOrNull { it.height }?.height ?: 0
            // The reported width is always maxWidth whatever the items use, and an empty row has
            // height 0.
            layout(constraints.maxWidth, maxHeight, emptyMap(),
                   PlaceItemsAction(spacingValue, placeables))
        }
    }
}
