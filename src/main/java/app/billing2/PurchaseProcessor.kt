/*
 * Sends a purchase to the server, asks the server whether the user is premium, and pushes that
 * answer into the manager's premium and ad-removal state.
 */
package app.billing2

import com.android.billingclient.api.Purchase

class PurchaseProcessor(
    private val manager: BillingManager,
    private val purchase: Purchase
) {
    suspend operator fun invoke() {
        // Any exception from the server calls or the prefs refresh makes verified null, so the
        // local fallback below decides.
        val verified = runCatching {
            val paymentRequest = purchase.createMonthlyPurchase()
            
            manager.api.sendPaymentRequest(
                paymentRequest = paymentRequest
            )
            
            manager.purchasePrefs.refresh()
            
            manager.api.executeVerifyAndUpdateUserPurchaseStatus(
                paymentRequestBody = purchase.createMonthlyPurchase(),
            ).isPremium
        }.getOrNull()

        // Without an answer from the server, fall back to the locally stored state
        val isPremium = verified
            ?: (manager.purchasePrefs.hasPremium() || manager.purchasePrefs.loadPremiumBlocking())

        // Both flows and removeAdsStatus receive the same value.
        manager.premiumFlow.value = isPremium
        manager.removeAdsFlow.value = isPremium
        manager.removeAdsStatus(isPremium)
    }
}
