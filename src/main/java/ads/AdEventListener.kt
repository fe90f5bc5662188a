/*
 * Forwards ad SDK events to owner, cast by kind. For kind 0, a BannerAdHolder gets its loaded or
 * failed callback, and a layout pass is requested on load. Otherwise a NativeAdLoader's held ad is
 * cleared on load failure, and also on impression when kind is 1, so the next refresh loads anew.
 */
package ads

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class AdEventListener(
    val kind: Int,
    val owner: Any,
) : AdListener() {

    override fun onAdImpression() {
        when (kind) {
            1 -> (owner as NativeAdLoader).nativeAd = null
            else -> super.onAdImpression()
        }
    }

    override fun onAdLoaded() {
        when (kind) {
            0 -> {
                val holder = owner as BannerAdHolder
                holder.onBannerLoaded.invoke()
                holder.adView.rootView.requestLayout()
            }
            else -> super.onAdLoaded()
        }
    }

    override fun onAdFailedToLoad(err: LoadAdError) {
        when (kind) {
            0 -> (owner as BannerAdHolder).onBannerFailed.invoke()
            else -> (owner as NativeAdLoader).nativeAd = null
        }
    }
}
