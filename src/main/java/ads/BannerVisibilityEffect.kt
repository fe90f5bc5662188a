package ads

import disposal.DisposeCallback
import runtime.EffectScope

/**
 * Kind 0 expects a Boolean visibility; any other kind expects an EffectScope and returns a dispose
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
                if (visible) holder.adView.d() else holder.adView.c()
                return Unit
            }
            else -> {
                o as EffectScope
                return DisposeCallback(11, holder)
            }
        }
    }
}
