/*
 * Asks the billing client for purchases and suspends until the result handler completes the
 * deferred, then returns the purchase list.
 */
package app.billing2

import app.flow.AnalyticsRequest
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResult
import kotlinx.coroutines.CompletableDeferred

class PurchaseQueryJob(
    private val manager: BillingManager,
    private val params: AnalyticsRequest
) {
    suspend fun run(): List<Purchase> {
        val billingClient = manager.getBillingClient()
        val deferred = CompletableDeferred<PurchasesResult>()
        // A fresh handler wraps the deferred; if the handler never completes it, run suspends
        // indefinitely.
        val resultHandler = AnalyticsRequest(10, false)
        resultHandler.deferred = deferred
        billingClient.queryPurchasesAsync(params, resultHandler)
        return deferred.await().purchasesList
    }
}
