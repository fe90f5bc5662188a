// Stand-in for play-services-ads RewardedAd (not served): a load that fills hands the placeholder
// ad to onAdLoaded; it shows as a plain full-screen window and, having no length to watch, earns
// its reward as soon as it shows; no fill calls onAdFailedToLoad.
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.fill
import com.google.android.gms.ads.showFullScreen

abstract class RewardedAd {
    abstract fun setFullScreenContentCallback(callback: FullScreenContentCallback?)
    abstract fun show(activity: Activity, listener: OnUserEarnedRewardListener)

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: RewardedAdLoadCallback) =
            fill({ callback.onAdFailedToLoad(it) }) { callback.onAdLoaded(PlaceholderRewardedAd()) }
    }
}

private class PlaceholderRewardedAd : RewardedAd() {
    private var callback: FullScreenContentCallback? = null
    override fun setFullScreenContentCallback(callback: FullScreenContentCallback?) { this.callback = callback }
    override fun show(activity: Activity, listener: OnUserEarnedRewardListener) =
        showFullScreen(activity, "Test ad (rewarded)", callback) {
            listener.onUserEarnedReward(object : RewardItem { override val amount = 1; override val type = "reward" })
        }
}

abstract class RewardedAdLoadCallback : AdLoadCallback<RewardedAd>()

interface RewardItem {
    val amount: Int
    val type: String
}
