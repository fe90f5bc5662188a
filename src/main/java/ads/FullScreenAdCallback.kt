/*
 * Relays full-screen ad events to the caller's callbacks; kind 0 treats owner as an
 * InterstitialAdLoader and any other kind as a RewardedAdLoader. On impression the callback runs
 * first, then the loader's held ad is cleared so accept won't show it again. Dismiss and show
 * failure call the same callback for both kinds.
 */
package ads

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class FullScreenAdCallback(
    val kind: Int,
    val onImpression: () -> Unit,
    val onDismiss: () -> Unit,
    val onFail: () -> Unit,
    val owner: QuadCallback,
) : FullScreenContentCallback() {

    override fun onAdImpression() {
        when (kind) {
            0 -> {
                onImpression.invoke()
                (owner as InterstitialAdLoader).interstitialAd = null
            }
            else -> {
                onImpression.invoke()
                (owner as RewardedAdLoader).rewardedAd = null
            }
        }
    }

    override fun onAdDismissedFullScreenContent() {
        when (kind) {
            0 -> onDismiss.invoke()
            else -> onDismiss.invoke()
        }
    }

    override fun onAdFailedToShowFullScreenContent(err: AdError) {
        when (kind) {
            0 -> onFail.invoke()
            else -> onFail.invoke()
        }
    }
}
