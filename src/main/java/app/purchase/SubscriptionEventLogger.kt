/*
 * Sends the same PURCHASE_PREMIUM event as logPurchaseEvent, but with only the subscription type,
 * then calls onLogged; for states other than Premium, neither happens.
 */
package app.purchase

import analytics.AnalyticsProvider
import android.os.Bundle
import billing.BillingState
import app.billing.BillingViewModel
import billing.Premium
import com.google.firebase.analytics.FirebaseAnalytics

fun logSubscriptionEvent(source: BillingState, subscription: BillingViewModel, onLogged: () -> Unit) {
    if (source == Premium) {
        val param = "subscription_type" to subscription.selectedProduct.type
        val analytics: FirebaseAnalytics = AnalyticsProvider.getAnalytics()
        val bundle = Bundle()
        bundle.putString(param.first, param.second.toString())
        analytics.logEvent("PURCHASE_PREMIUM", bundle)
        // onLogged runs only after logEvent has returned.
        onLogged()
    }
}
