/*
 * Web client for an ad web view whose behavior is fixed by mode, over a base client always built
 * with 0. In mode 0 it serves the ad view's held mraid.js script in place of the network request
 * and leaves page events to the base. In mode 1 it tracks page loading and hands finished pages
 * and URL overrides to a new TaggedValueHolder built with 3 on each call, while request
 * interception goes to the base. Mode 1 needs adView to be an AdWebView or the casts throw.
 */
package app.bridge

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import app.collections.TaggedValueHolder
import strings.StringMatching
import java.io.ByteArrayInputStream

class InterceptingWebClient(
    val adView: BaseAdWebView,
    val mode: Int,
) : BaseWebClient(adView, 0) {

    @Suppress("OVERRIDE_DEPRECATION")
    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? =
        when (mode) {
            // The deprecated string overload does no interception in mode 0; only the request
            // overload does.
            0 -> null
            else -> super.shouldInterceptRequest(view, url)
        }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? =
        when (mode) {
            0 -> {
                if (request != null) {
                    val url = request.url?.toString()
                    // Answer requests for mraid.js with the script held by the ad view
                    if (url != null && StringMatching.matches(url, "mraid.js")) {
                        // A null script throws here instead of letting the request through.
                        val privateContent = adView.mraidScript
                            ?: throw NullPointerException("null cannot be cast to non-null type java.lang.String")
                        // The charset's name labels the response and the same charset encodes the
                        // bytes, so the two agree.
                        WebResourceResponse(
                            "text/javascript",
                            AdTextCharset.charset.name(),
                            ByteArrayInputStream(privateContent.toByteArray(AdTextCharset.charset))
                        )
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
            else -> super.shouldInterceptRequest(view, request)
        }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?): Unit =
        when (mode) {
            // Clears the loaded flag without calling the base onPageStarted.
            1 -> {
                (adView as AdWebView).isPageLoaded = false
            }
            else -> super.onPageStarted(view, url, favicon)
        }

    override fun onPageFinished(view: WebView?, url: String?): Unit =
        when (mode) {
            1 -> {
                // The base handler runs first, then the session starts.
                super.onPageFinished(view, url)
                val adWebView = adView as AdWebView
                TaggedValueHolder(3, adWebView).initSession()
            }
            else -> super.onPageFinished(view, url)
        }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean =
        when (mode) {
            1 -> {
                val adWebView = adView as AdWebView
                TaggedValueHolder(3, adWebView).handleUrl(url)
            }
            else -> super.shouldOverrideUrlLoading(view, url)
        }
}
