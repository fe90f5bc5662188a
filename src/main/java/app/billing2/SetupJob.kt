/*
 * Runs the post-connection setup steps in order, then flags pending transactions for processing.
 */
package app.billing2

class SetupJob(
    private val manager: BillingManager
) {
    suspend fun run() {
        manager.queryProductDetails()
        manager.updatePremiumStatus()
        manager.loadSubscriptionDetails()
        manager.processPendingTransactions.value = true
    }
}
