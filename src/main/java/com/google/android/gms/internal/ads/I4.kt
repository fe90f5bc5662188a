package com.google.android.gms.internal.ads

import ads.InterstitialAdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * The app's interstitial load callback (R8 moved it into this package): a loaded ad is held by
 * the loader for its next show; a failed load leaves none held.
 */
class I4(val loader: InterstitialAdLoader, val onLoad: () -> Unit, val onFail: () -> Unit) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: InterstitialAd) {
        loader.interstitialAd = ad
        onLoad()
    }

    override fun onAdFailedToLoad(err: LoadAdError) {
        loader.interstitialAd = null
        onFail()
    }
}
