// Stand-in for play-services-ads AdView (not served): an empty banner view whose loads never
// fill, so the listener's onAdFailedToLoad runs.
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
    fun loadAd(request: AdRequest) = noFill { adListener.onAdFailedToLoad(it) }
    fun pause() {}
    fun resume() {}
    fun destroy() {}
}
