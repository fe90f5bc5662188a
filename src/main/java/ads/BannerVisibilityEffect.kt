package ads

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

/**
 * Kind 0 expects a Boolean visibility; any other kind expects a DisposableEffectScope and returns a dispose
 * callback for the holder.
 */
class BannerVisibilityEffect(
    val holder: BannerAdHolder,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val visible = o as Boolean
                if (visible) holder.adView.resume() else holder.adView.pause()
                return Unit
            }
            else -> {
                o as DisposableEffectScope
                // On dispose the banner's view is destroyed
                return object : DisposableEffectResult {
                    override fun dispose() = holder.adView.destroy()
                }
            }
        }
    }
}
