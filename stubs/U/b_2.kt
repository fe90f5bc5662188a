// Stand-in for material3's ColorDarkTokens on this host: R8's name (`b_2`) and its one-letter
// members, taken from the real dark scheme (darkColorScheme()).
package U

import androidx.compose.material3.darkColorScheme

/**
 * Reads every token from darkColorScheme() as a Long; material3's ColorDarkTokens instead holds
 * fixed Color constants.
 */
object b_2 {
    private val d0 = S.s_2.of(darkColorScheme())
    @JvmField val s = d0.primary
    @JvmField val i = d0.onPrimary
    @JvmField val t = d0.primaryContainer
    @JvmField val j = d0.onPrimaryContainer
    @JvmField val d = d0.inversePrimary
    @JvmField val v = d0.secondary
    @JvmField val k = d0.onSecondary
    @JvmField val w = d0.secondaryContainer
    @JvmField val l = d0.onSecondaryContainer
    @JvmField val G = d0.tertiary
    @JvmField val o = d0.onTertiary
    @JvmField val H = d0.tertiaryContainer
    @JvmField val p = d0.onTertiaryContainer
    @JvmField val f = d0.onBackground
    @JvmField val x = d0.surface
    @JvmField val m = d0.onSurface
    @JvmField val F = d0.surfaceVariant
    @JvmField val n = d0.onSurfaceVariant
    @JvmField val e = d0.inverseSurface
    @JvmField val c = d0.inverseOnSurface
    @JvmField val a = d0.error
    @JvmField val g = d0.onError
    @JvmField val b = d0.errorContainer
    @JvmField val h = d0.onErrorContainer
    @JvmField val q = d0.outline
    @JvmField val r = d0.outlineVariant
    @JvmField val u = d0.scrim
    @JvmField val y = d0.surfaceBright
    @JvmField val E = d0.surfaceContainer
    @JvmField val z = d0.surfaceContainerHigh
    @JvmField val A = d0.surfaceContainerHighest
    @JvmField val B = d0.surfaceContainerLow
    @JvmField val C = d0.surfaceContainerLowest
    @JvmField val D = d0.surfaceDim
}
