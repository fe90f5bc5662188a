/*
 * Holds at most one interstitial ad. loadAd fetches one unless the call is throttled or an ad is
 * already held. accept attaches a kind 0 FullScreenAdCallback and shows the held ad, which that
 * callback clears on impression; when no ad is held, accept does nothing.
 */
package ads

import android.app.Activity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.internal.ads.I4

class InterstitialAdLoader(
    val activity: Activity,
    val config: AdConfig,
    val reloadable: Boolean,
) : QuadCallback {

    var interstitialAd: InterstitialAd? = null
    /**
     * Time the last load request started, in epoch millis. It stays 0 until the first load, so the
     * first call always passes the throttle.
     */
    var loadedAt: Long = 0L
    val lazyRequest: Lazy<Any?> = lazy { AdRequest.Builder().build() }

    override fun accept(onImpression: () -> Unit, onReward: () -> Unit, onDismiss: () -> Unit, onFail: () -> Unit) {
        val ad = interstitialAd
        if (ad != null) ad.setFullScreenContentCallback(FullScreenAdCallback(0, onImpression, onDismiss, onFail, this))
        val adToShow = interstitialAd
        if (adToShow != null) adToShow.show(activity)
    }

    fun loadAd(onLoad: () -> Unit, onFail: () -> Unit) {
        // Fails at once if the previous load started less than 10 seconds ago
        if (reloadable && System.currentTimeMillis() - loadedAt < 10000L) {
            onFail.invoke()
        } else {
            // Reached only past the throttle, so when reloadable is set, a call within 10 seconds
            // fails even while an ad is held.
            if (interstitialAd != null) {
                onLoad.invoke()
            } else {
                loadedAt = System.currentTimeMillis()
                val adUnitId = config.adUnitId
                val request = lazyRequest.value as AdRequest
                val callback = I4(this, onLoad, onFail)
                InterstitialAd.load(activity, adUnitId, request, callback)
            }
        }
    }
}
