// Stand-in for play-services-ads AdError and LoadAdError (not served). Loads fill with a plain
// placeholder ad; the setting `ads.no_fill` (system property, "true") makes every load answer the
// "No fill." load error (code 3) instead. Either answer is posted on the main thread, as the SDK
// reports it.
package com.google.android.gms.ads

import android.os.Handler
import android.os.Looper

open class AdError(val code: Int, val message: String, val domain: String)

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain)

internal fun fill(onFailed: (LoadAdError) -> Unit, onLoaded: () -> Unit) {
    Handler(Looper.getMainLooper()).post {
        if (System.getProperty("ads.no_fill") == "true") onFailed(LoadAdError(3, "No fill.", "com.google.android.gms.ads"))
        else onLoaded()
    }
}
