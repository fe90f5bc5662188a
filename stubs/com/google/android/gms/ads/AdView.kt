// Stand-in for play-services-ads AdView (not served): a banner view; a fill puts the placeholder
// ad in it and calls the listener's onAdLoaded and onAdImpression, no fill its onAdFailedToLoad.
package com.google.android.gms.ads

import android.content.Context
import android.widget.FrameLayout

class AdView(context: Context) : FrameLayout(context) {
    var adSize: AdSize? = null
        private set
    var adUnitId: String? = null
        private set
    var adListener: AdListener = object : AdListener() {}

    fun setAdSize(size: AdSize) { adSize = size }
    fun setAdUnitId(id: String) { adUnitId = id }
    fun loadAd(request: AdRequest) = fill({ adListener.onAdFailedToLoad(it) }) {
        if (childCount == 0) addView(placeholderView(context, "Test ad (banner)"), LayoutParams(-1, -1))
        adListener.onAdLoaded()
        adListener.onAdImpression()
    }
    fun pause() {}
    fun resume() {}
    fun destroy() {}
}
