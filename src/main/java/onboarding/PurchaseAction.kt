/*
 * Three onboarding purchase callbacks share one invoke, along with two state holders whose meaning
 * depends on mode. Mode 0 chooses between setting a target flag and completing. Mode 1 records an
 * onboarding_purchase value in Analytics and Crashlytics, then either navigates to the purchase
 * screen or completes. The last mode may start a time sale before completing.
 */
package onboarding

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.guard.AppFlagPrefs
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

private typealias ValueState = MutableState<Any?>

// mode selects which of the merged callbacks runs
class PurchaseAction(
    private val target: Any?,
    private val onComplete: () -> Any?,
    private val isPremium: ValueState,
    private val isPurchased: ValueState,
    private val mode: Int
) : () -> Any? {

    // Puts target last and always selects mode 0.
    constructor(
        onComplete: () -> Any?,
        isPremium: ValueState,
        isPurchased: ValueState,
        target: ValueState
    ) : this(target, onComplete, isPremium, isPurchased, 0)

    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                // isPremium is cleared before the check. When isPurchased is true, target is set
                // to true and onComplete is not called.
                isPremium.value = false
                if (isPurchased.value as Boolean) {
                    (target as ValueState).value = true
                } else {
                    onComplete()
                }
            }
            1 -> {
                // If both are true, VARIANT is sent and the app navigates to "purchase" without
                // calling onComplete. If only isPurchased is true, INVALID is sent. Otherwise the
                // value is CONTROL when the default locale equals Locale.KOREA and NONE elsewhere;
                // for example, isPremium true with isPurchased false falls to that last branch.
                if (isPremium.value as Boolean && isPurchased.value as Boolean) {
                    Firebase.analytics.setUserProperty("onboarding_purchase", "VARIANT")
                    FirebaseCrashlytics.getInstance().setCustomKey("onboarding_purchase", "VARIANT")
                    (target as NavController).navigate("purchase")
                } else if (!(isPremium.value as Boolean) && isPurchased.value as Boolean) {
                    Firebase.analytics.setUserProperty("onboarding_purchase", "INVALID")
                    FirebaseCrashlytics.getInstance().setCustomKey("onboarding_purchase", "INVALID")
                    onComplete()
                } else {
                    val value = if (Locale.getDefault() == Locale.KOREA) "CONTROL" else "NONE"
                    Firebase.analytics.setUserProperty("onboarding_purchase", value)
                    FirebaseCrashlytics.getInstance().setCustomKey("onboarding_purchase", value)
                    onComplete()
                }
            }
            else -> {
                // In this mode isPremium holds the days since first use and isPurchased the time
                // sale's end (a nullable Long). The sale starts only after 5 or more days, once.
                if ((isPremium.value as Number).toLong() > 4L && isPurchased.value as Long? == null) {
                    val prefs = target as AppFlagPrefs
                    // The sale is stored through runBlocking before onComplete is called.
                    runBlocking(Dispatchers.IO) { prefs.startTimeSale() }
                }
                onComplete()
            }
        }
        return Unit
    }
}
