/*
 * Sends a PURCHASE_PREMIUM analytics event with the entry point, days to conversion and
 * subscription type, then calls onLogged, but only when the given state is Premium; any other
 * state does nothing.
 */
package app.purchase

import analytics.AnalyticsProvider
import android.os.Bundle
import androidx.compose.runtime.State
import billing.BillingState
import app.billing.BillingViewModel
import billing.Premium
import com.google.firebase.analytics.FirebaseAnalytics

fun logPurchaseEvent(source: BillingState, entry: String, subscription: BillingViewModel, onLogged: () -> Unit, daysToConversion: State<Long>) {
    if (source == Premium) {
        val params = arrayOf("entry" to entry, "days_to_conversion" to daysToConversion.value, "subscription_type" to subscription.selectedProduct.type)
        val analytics: FirebaseAnalytics = AnalyticsProvider.getAnalytics()
        val bundle = Bundle()
        for (param in params) {
            // Each value is stored as a string, so the Long day count is sent as text.
            bundle.putString(param.first, param.second.toString())
        }
        analytics.logEvent("PURCHASE_PREMIUM", bundle)
        onLogged()
    }
}
