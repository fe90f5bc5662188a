/*
 * Builds an AdView for a placement, picks its size and ad unit, and wires it to a kind 0
 * AdEventListener that calls back into this holder. Callers set onBannerLoaded and onBannerFailed
 * (or their aliases), then pass a request to load. The listener reads these properties only when
 * events arrive, so setting them after construction still takes effect.
 */
package ads

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import android.view.WindowMetrics
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.AdRequest
import kotlin.math.max
import kotlin.math.min

class BannerAdHolder(
    context: Context,
    placement: AdPlacement,
) {
    var onBannerLoaded: () -> Any? = { }
    var onBannerFailed: () -> Any? = { }
    /**
     * Built once, on the first read of value, and then shared by every caller of this holder.
     */
    val lazyRequest: Lazy<Any?> = lazy { AdRequest.Builder().build() }
    val adView: AdView
    val readyAdView: AdView

    // The names UiCallbackAdapter's banner factory uses for the same members.
    var onLoad: () -> Any? by this::onBannerLoaded
    /**
     * Delegating to the property reference sends reads and writes straight through to
     * onBannerFailed, so both names stay in sync.
     */
    var onFail: () -> Any? by this::onBannerFailed
    val adRequest: Lazy<Any?> get() = lazyRequest
    val adLoader: BannerAdHolder get() = this
    /**
     * Always the same AdView as adView, since readyAdView is assigned from it at the end of init.
     */
    val view: AdView get() = readyAdView

    fun load(request: AdRequest) = adView.loadAd(request)

    init {
        val view = AdView(context)
        val ordinal = placement.ordinal
        val adSize: AdSize
        // Placements 3 to 6 use a fixed size, the others an adaptive banner sized to the screen
        if (ordinal != 3 && ordinal != 4 && ordinal != 5 && ordinal != 6) {
            val systemService = context.getSystemService("window")
            val manager = systemService as WindowManager
            val density: Float
            val widthPx: Float
            if (Build.VERSION.SDK_INT >= 30) {
                val currentWindowMetrics: WindowMetrics = manager.getCurrentWindowMetrics()
                val bounds = currentWindowMetrics.getBounds()
                density = context.getResources().getDisplayMetrics().density
                widthPx = bounds.width().toFloat()
            } else {
                val metrics = DisplayMetrics()
                manager.getDefaultDisplay().getMetrics(metrics)
                widthPx = metrics.widthPixels.toFloat()
                density = metrics.density
            }
            // The conversion truncates: 1080 px at density 2.625 gives 411.4, so widthDp is 411.
            val widthDp = (widthPx / density).toInt()
            val resources = (if (context.getApplicationContext() != null) context.getApplicationContext() else context).getResources()
            val displayMetrics: DisplayMetrics? = resources?.getDisplayMetrics()
            val screenHeightDp: Int
            if (resources != null && displayMetrics != null && resources.getConfiguration() != null) {
                screenHeightDp = Math.round(displayMetrics.heightPixels.toFloat() / displayMetrics.density)
            } else {
                // -1 marks an unknown screen height, which yields AdSize.INVALID below.
                screenHeightDp = -1
            }
            if (screenHeightDp == -1) {
                adSize = AdSize.INVALID
            } else {
                // Caps the banner at 15% of the screen height and never above 90 dp; e.g. an 891
                // dp tall screen gives min(90, 134) = 90.
                val minH = min(90, Math.round(screenHeightDp * 0.15f))
                // Picks a width-based height from bands, takes the smaller of it and the cap, then
                // applies a 50 dp floor that wins even over the cap. E.g. widthDp 411 falls in the
                // last band: round(411 / 320 * 50) = 64, min(64, 90) = 64, max(64, 50) = 64, so
                // the size is 411 x 64.
                val maxH = max(
                    min(
                        if (widthDp > 655) Math.round(widthDp / 728.0f * 90.0f)
                        else if (widthDp > 632) 81
                        else if (widthDp > 526) Math.round(widthDp / 468.0f * 60.0f)
                        else if (widthDp > 432) 68
                        else Math.round(widthDp / 320.0f * 50.0f),
                        minH
                    ),
                    50
                )
                adSize = AdSize(widthDp, maxH)
            }
        } else adSize = AdSize.BANNER
        view.setAdSize(adSize)
        view.setAdUnitId(placement.adUnitId)
        adView = view
        adView.adListener = AdEventListener(0, this)
        readyAdView = adView
    }
}
