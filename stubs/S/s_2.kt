// Stand-in for androidx.compose.material3.ColorScheme on this host: R8's name (`s_2`), the 36
// colours in ColorScheme's order, as packed colour values. Nothing is drawn with them here.
package S

import androidx.compose.material3.ColorScheme

/**
 * Keeps each of the scheme's colours as a Long, not as a Color as material3's ColorScheme does, so
 * a reader gets raw packed bits rather than a Color.
 */
class s_2(
    val primary: Long, val onPrimary: Long, val primaryContainer: Long, val onPrimaryContainer: Long,
    val inversePrimary: Long, val secondary: Long, val onSecondary: Long, val secondaryContainer: Long,
    val onSecondaryContainer: Long, val tertiary: Long, val onTertiary: Long, val tertiaryContainer: Long,
    val onTertiaryContainer: Long, val background: Long, val onBackground: Long, val surface: Long,
    val onSurface: Long, val surfaceVariant: Long, val onSurfaceVariant: Long, val surfaceTint: Long,
    val inverseSurface: Long, val inverseOnSurface: Long, val error: Long, val onError: Long,
    val errorContainer: Long, val onErrorContainer: Long, val outline: Long, val outlineVariant: Long,
    val scrim: Long, val surfaceBright: Long, val surfaceContainer: Long, val surfaceContainerHigh: Long,
    val surfaceContainerHighest: Long, val surfaceContainerLow: Long, val surfaceContainerLowest: Long,
    val surfaceDim: Long,
) {
    /** R8's name for surface. */
    val p: Long get() = surface

    companion object {
        /** The same colours as a real material3 scheme. */
        fun of(c: ColorScheme): s_2 = c.run {
            // ULong.toLong keeps Color's packed bits unchanged, so an opaque colour, whose alpha
            // sits in the top bits, reads as a negative Long here.
            fun v(color: androidx.compose.ui.graphics.Color) = color.value.toLong()
            s_2(v(primary), v(onPrimary), v(primaryContainer), v(onPrimaryContainer), v(inversePrimary),
                v(secondary), v(onSecondary), v(secondaryContainer), v(onSecondaryContainer), v(tertiary),
                v(onTertiary), v(tertiaryContainer), v(onTertiaryContainer), v(background), v(onBackground),
                v(surface), v(onSurface), v(surfaceVariant), v(onSurfaceVariant), v(surfaceTint),
                v(inverseSurface), v(inverseOnSurface), v(error), v(onError), v(errorContainer),
                v(onErrorContainer), v(outline), v(outlineVariant), v(scrim), v(surfaceBright),
                v(surfaceContainer), v(surfaceContainerHigh), v(surfaceContainerHighest), v(surfaceContainerLow),
                v(surfaceContainerLowest), v(surfaceDim))
        }
    }
}
