/*
 * Holds at most one rewarded ad. loadAd requests one unless an ad is already held. accept attaches
 * a kind 1 FullScreenAdCallback and shows the ad, which that callback clears on impression. Unlike
 * the interstitial loader, this one has no reload throttle.
 */
package ads

import android.app.Activity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.internal.ads.J4
import app.main.CallbackInvokerListener as RewardCallback

class RewardedAdLoader(
    val activity: Activity,
) : QuadCallback {

    var rewardedAd: RewardedAd? = null
    val lazyRequest: Lazy<Any?> = lazy { AdRequest.Builder().build() }

    override fun accept(onImpression: () -> Unit, onReward: () -> Unit, onDismiss: () -> Unit, onFail: () -> Unit) {
        val ad = rewardedAd
        if (ad != null) ad.setFullScreenContentCallback(FullScreenAdCallback(1, onImpression, onDismiss, onFail, this))
        val adToShow = rewardedAd
        if (adToShow != null) {
            // onReward is wrapped into the listener that show needs; it is not passed to
            // FullScreenAdCallback.
            val rewardCallback = RewardCallback(onReward)
            adToShow.show(activity, rewardCallback)
        }
    }

    /** Loads an ad (or takes the held one), then [onLoaded] shows it; [onFail] runs on no fill. */
    fun loadAndShowAd(onLoaded: () -> Unit, onFail: () -> Any?) = loadAd(onLoaded) { onFail() }

    fun loadAd(onLoad: () -> Unit, onFail: () -> Unit) {
        // A held ad counts as loaded without a new request.
        if (rewardedAd != null) {
            onLoad.invoke()
        } else {
            val request = lazyRequest.value as AdRequest
            val callback = J4(this, onLoad, onFail)
            RewardedAd.load(activity, "ca-app-pub-0000000000000000/0000000000", request, callback)
        }
    }
}
