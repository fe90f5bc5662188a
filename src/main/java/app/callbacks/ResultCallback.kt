package app.callbacks

import ads.ConsentDismissListener
import ads.NativeAdLoader
import app.billing2.BillingManager
import app.billing2.Product
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pony.tothemoon.focusguard.MainActivity

/**
 * Each callback casts target to its own expected type, so a mismatched target throws
 * ClassCastException. (Its firebase-messaging Task continuation, library code, stands in
 * RpcResponseContinuation.kt, out of the build.)
 */
class ResultCallback(val target: Any) :
    PurchasesUpdatedListener,
    ConsentInformation.OnConsentInfoUpdateSuccessListener,
    NativeAd.OnNativeAdLoadedListener {

    override fun onPurchasesUpdated(responseCode: BillingResult, purchases: MutableList<Purchase>?) {
        target as BillingManager
        val result = responseCode.responseCode

        // Only a nonzero result or a null or empty list reports failure; a successful list never
        // calls onPurchaseResult here.
        if (result == 0 && purchases != null && !purchases.isEmpty()) {
            for (purchase in purchases) {
                // A pending purchase (raw state 4) ends the handling of the whole list
                if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                    return
                }
                val productIds = Product.entries.map(Product::productId)
                for (productId in purchase.products) {
                    if (productId !in productIds) continue
                    // A missing acknowledged flag counts as acknowledged, so only purchases
                    // explicitly marked false get processed.
                    if (!purchase.isAcknowledged) {
                        // Verifies it with the backend and updates the premium state
                        target.coroutineScope.launch(Dispatchers.IO) {
                            runCatching { target.verifySubscription(purchase) }
                        }
                    }
                    // Only the first known product id of a purchase is acted on.
                    break
                }
            }
            return
        }

        target.onPurchaseResult.invoke(false)
    }

    override fun onNativeAdLoaded(ad: NativeAd) {
        target as NativeAdLoader
        target.nativeAd = ad
        target.onReady.invoke(ad)
    }

    override fun onConsentInfoUpdateSuccess() {
        val activity = target as MainActivity
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
            activity,
            ConsentDismissListener()
        )
    }
}
