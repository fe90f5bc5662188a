package app.main

import V.p_2
import ads.InterstitialAdLoader

/** UI helpers the screens share. */
object UiHelpers {
    /** Shows an interstitial ad: loads it, then shows it; a failed load shows nothing. */
    @JvmStatic
    fun onSelectAllApps(loader: InterstitialAdLoader) = loader.loadAd({ loader.accept({}, {}, {}, {}) }, {})

    /** The summary line of the chosen days (of a reserved lock), in the order given. */
    @JvmStatic
    fun DaysSummary(days: Set<*>, isEdit: Boolean, composer: p_2, changed: Int) {
        composer.S(-1040285627)
        composer.emitText(days.joinToString(", ") { it.toString().take(3) }, null)
        composer.r()?.d = app.ui.theme.ThemeContentLambda(days, isEdit, changed)
    }
}
