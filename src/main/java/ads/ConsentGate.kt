package ads

import android.app.Activity
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

/**
 * Asks UMP for the ad-consent state before AppNavGraph kind 0 proceeds: onProceed runs when ads
 * may be requested, onResult gets false otherwise and the form error on a failed update.
 */
class ConsentGate(val activity: Activity) {
    fun request(onResult: (Any?) -> Unit, onProceed: () -> Any?) {
        val info = UserMessagingPlatform.getConsentInformation(activity)
        info.requestConsentInfoUpdate(
            activity,
            ConsentRequestParameters.Builder().build(),
            { if (info.canRequestAds()) onProceed() else onResult(false) },
            { error -> onResult(error) },
        )
    }
}
