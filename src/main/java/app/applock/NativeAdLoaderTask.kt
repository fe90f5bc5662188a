/*
 * Wraps one of two deferred actions chosen by the constructor: a flag-guarded callback, or
 * building a Google Mobile Ads native AdLoader that reports to a NativeAdLoader. Both constructors
 * store their inputs in the untyped subject and handler fields and record the choice in kind.
 * invoke casts the fields back according to kind, so each kind must stay paired with the types its
 * constructor stores.
 */
package app.applock

import ads.AdEventListener
import ads.NativeAdLoader
import ads.RefreshMode
import android.content.Context
import android.os.RemoteException
import android.util.Log
import app.callbacks.ResultCallback
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAdOptions
import kotlin.jvm.internal.Ref

// kind 0 runs the action when the flag is set; kind 1 builds a native ad loader
class NativeAdLoaderTask : () -> Any {
    @JvmField
    val kind: Int

    @JvmField
    val subject: Any?

    @JvmField
    val handler: Any?

    constructor(context: Context, loader: NativeAdLoader) {
        kind = 1
        val refreshMode = RefreshMode.TIMER
        subject = context
        handler = loader
    }

    constructor(flag: Ref.BooleanRef, action: () -> Unit) {
        kind = 0
        subject = flag
        handler = action
    }

    override fun invoke(): Any {
        val handler = this.handler
        val subject = this.subject
        return when (kind) {
            0 -> {
                // The flag is read when invoke runs, not at construction, so changes made to the
                // BooleanRef afterwards still decide whether the action runs.
                if ((subject as Ref.BooleanRef).element) {
                    (handler as Function0<*>).invoke()
                }
                Unit
            }

            else -> {
                val refreshMode = RefreshMode.TIMER
                val context = subject as Context
                val builder = AdLoader.Builder(context, "ca-app-pub-0000000000000000/0000000000")
                val loader = handler as NativeAdLoader
                val listener = ResultCallback(loader)
                // A RemoteException from forNativeAd is logged and swallowed, and the options,
                // listener and build steps still run.
                try {
                    builder.forNativeAd(listener)
                } catch (e: RemoteException) {
                    Log.w("Ads", "Failed to add google native ad listener", e)
                }
                val optionsBuilder = NativeAdOptions.Builder()
                optionsBuilder.setAdChoicesPlacement(3)
                optionsBuilder.setReturnUrlsForImageAssets(true)
                val videoBuilder = VideoOptions.Builder()
                optionsBuilder.setVideoOptions(videoBuilder.build())
                builder.withNativeAdOptions(optionsBuilder.build())
                builder.withAdListener(AdEventListener(1, loader))
                // The built AdLoader is returned as the result; no ad request is made here.
                builder.build()
            }
        }
    }
}
