// Stand-in for play-services-ads AdLoader (not served): a native-ad load that fills hands the
// placeholder native ad to the native-ad listener and calls onAdLoaded; no fill calls the
// listener's onAdFailedToLoad.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.PlaceholderNativeAd

class AdLoader private constructor(private val listener: AdListener?, private val onLoaded: NativeAd.OnNativeAdLoadedListener?) {
    fun loadAd(request: AdRequest) = fill({ listener?.onAdFailedToLoad(it) }) {
        onLoaded?.onNativeAdLoaded(PlaceholderNativeAd(listener))
        listener?.onAdLoaded()
    }

    class Builder(context: Context, adUnitId: String) {
        private var listener: AdListener? = null
        private var onLoaded: NativeAd.OnNativeAdLoadedListener? = null
        fun forNativeAd(onLoaded: NativeAd.OnNativeAdLoadedListener) = apply { this.onLoaded = onLoaded }
        fun withNativeAdOptions(options: NativeAdOptions) = this
        fun withAdListener(listener: AdListener) = apply { this.listener = listener }
        fun build() = AdLoader(listener, onLoaded)
    }
}
