// Stand-in for play-services-ads native ads (not served): the ad, its options and its view. The
// placeholder native ad a fill hands out has plain words; binding it to a view counts an
// impression.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.VideoOptions

abstract class NativeAd {
    abstract val headline: String?
    abstract val callToAction: String?
    abstract fun destroy()

    fun interface OnNativeAdLoadedListener { fun onNativeAdLoaded(ad: NativeAd) }
}

internal class PlaceholderNativeAd(val listener: AdListener?) : NativeAd() {
    override val headline = "Test ad (native)"
    override val callToAction = "Open"
    override fun destroy() {}
}

class NativeAdOptions private constructor() {
    class Builder {
        fun setAdChoicesPlacement(placement: Int) = this
        fun setReturnUrlsForImageAssets(returnUrls: Boolean) = this
        fun setVideoOptions(options: VideoOptions) = this
        fun build() = NativeAdOptions()
    }
}

class NativeAdView(context: Context) : FrameLayout(context) {
    fun setHeadlineView(view: View?) {}
    fun setCallToActionView(view: View?) {}
    fun setAdChoicesView(view: AdChoicesView?) {}
    fun setNativeAd(ad: NativeAd) { (ad as? PlaceholderNativeAd)?.listener?.onAdImpression() }
}

class AdChoicesView(context: Context) : FrameLayout(context)
