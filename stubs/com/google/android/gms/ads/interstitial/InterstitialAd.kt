// Stand-in for play-services-ads InterstitialAd (not served): a load that fills hands the
// placeholder ad to onAdLoaded, which shows as a plain full-screen window; no fill calls
// onAdFailedToLoad.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.fill
import com.google.android.gms.ads.showFullScreen

abstract class InterstitialAd {
    abstract fun setFullScreenContentCallback(callback: FullScreenContentCallback?)
    abstract fun show(activity: Activity)

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) =
            fill({ callback.onAdFailedToLoad(it) }) { callback.onAdLoaded(PlaceholderInterstitialAd()) }
    }
}

private class PlaceholderInterstitialAd : InterstitialAd() {
    private var callback: FullScreenContentCallback? = null
    override fun setFullScreenContentCallback(callback: FullScreenContentCallback?) { this.callback = callback }
    override fun show(activity: Activity) = showFullScreen(activity, "Test ad (interstitial)", callback) {}
}

abstract class InterstitialAdLoadCallback : AdLoadCallback<InterstitialAd>()
