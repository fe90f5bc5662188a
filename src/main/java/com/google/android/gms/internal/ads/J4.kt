package com.google.android.gms.internal.ads

import ads.RewardedAdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

/**
 * The app's rewarded-ad load callback (R8 moved it into this package): a loaded ad is held by
 * the loader for its next show; a failed load leaves none held.
 */
class J4(val loader: RewardedAdLoader, val onLoad: () -> Unit, val onFail: () -> Unit) : RewardedAdLoadCallback() {
    override fun onAdLoaded(ad: RewardedAd) {
        loader.rewardedAd = ad
        onLoad()
    }

    override fun onAdFailedToLoad(err: LoadAdError) {
        loader.rewardedAd = null
        onFail()
    }
}
