/*
 * Places the pieces left to right at y 0, moving x by each width plus spacing; placeRelative
 * mirrors positions in right-to-left layouts.
 */
package app.main

import androidx.compose.ui.layout.Placeable
import java.util.ArrayList

internal class PlaceItemsAction(
        val spacingValue: Int,
        val placeables: ArrayList<Placeable>
) : (Placeable.PlacementScope) -> Unit {
    
    override fun invoke(p1: Placeable.PlacementScope) =
        p1.run {
            var x = 0
            placeables.forEach { placeable ->
                placeable.placeRelative(x, 0)
                x += placeable.width + spacingValue
            }
        }
}
