/*
 * Keeps at most one native ad. refresh hands a held ad to onReady; otherwise it starts a load with
 * a request built once and an AdLoader that NativeAdLoaderTask builds on first use.
 * AdEventListener clears the held ad on impression or load failure.
 */
package ads

import app.applock.NativeAdLoaderTask
import android.content.Context
import app.permission.StateUpdateCallback
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdLoader(
    context: Context,
    val onReady: StateUpdateCallback,
) {
    val loader: Lazy<Any?> = lazy(NativeAdLoaderTask(context, this))
    val adRequest: Lazy<Any?> = lazy { AdRequest.Builder().build() }
    var nativeAd: NativeAd? = null

    fun refresh() {
        val nativeAd = nativeAd
        if (nativeAd == null) {
            (loader.value as AdLoader).loadAd(adRequest.value as AdRequest)
        } else {
            onReady.invoke(nativeAd)
        }
    }
}
