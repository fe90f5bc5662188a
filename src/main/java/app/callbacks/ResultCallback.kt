package app.callbacks

import A6.z_2
import ads.ConsentDismissListener
import ads.NativeAdLoader
import app.billing2.BillingManager
import app.billing2.Product
import app.billing2.PurchaseProcessor
import android.os.Bundle
import android.util.Log
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.e_2
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.internal.ads.zzbsx
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pony.tothemoon.focusguard.MainActivity
import java.io.IOException

/**
 * Each callback casts target to its own expected type, so a mismatched target throws
 * ClassCastException.
 */
class ResultCallback(val target: Any) :
    com.android.billingclient.api.m_2,
    ConsentInformation.OnConsentInfoUpdateSuccessListener,
    NativeAd.OnNativeAdLoadedListener,
    Continuation<Any?, Any?> {

    override fun a(responseCode: e_2, purchases: List<*>?) {
        target as BillingManager
        val result = responseCode.a

        // Only a nonzero result or a null or empty list reports failure; a successful list never
        // calls onPurchaseResult here.
        if (result == 0 && purchases != null && !purchases.isEmpty()) {
            for (purchase in purchases) {
                purchase as Purchase
                // A purchase in state 4 ends the handling of the whole list
                if (purchase.c.optInt("purchaseState", 1) == 4) {
                    return
                }
                val productIds = Product.entries.map(Product::productId)
                for (productId in purchase.a()) {
                    if (productId !in productIds) continue
                    // A missing acknowledged flag counts as acknowledged, so only purchases
                    // explicitly marked false get processed.
                    if (!purchase.c.optBoolean("acknowledged", true)) {
                        target.scope.launch(
                            Dispatchers.IO,
                            block = PurchaseProcessor(target, purchase, null)
                        )
                    }
                    // Only the first known product id of a purchase is acted on.
                    break
                }
            }
            return
        }

        target.onPurchaseResult.invoke(false)
    }

    override fun b(ad: zzbsx) {
        target as NativeAdLoader
        target.nativeAd = ad
        target.onAdLoaded.invoke(ad)
    }

    override fun onConsentInfoUpdateSuccess() {
        val activity = target as MainActivity
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
            activity,
            ConsentDismissListener()
        )
    }

    @Throws(Exception::class)
    override fun then(task: Task<Any?>): Any? {
        target as z_2
        // An IOException held by the task is rethrown unchanged; other failures come out wrapped
        // by getResult.
        val rawResponse = task.getResult(IOException::class.java) as Bundle?
        if (rawResponse == null) {
            throw IOException("SERVICE_NOT_AVAILABLE")
        }

        // Keys are tried in order: registration_id, unregistered, then error.
        var token = rawResponse.getString("registration_id")
        if (token == null) {
            token = rawResponse.getString("unregistered")
            if (token == null) {
                val errorCode = rawResponse.getString("error")
                if ("RST" == errorCode) {
                    throw IOException("INSTANCE_ID_RESET")
                }
                if (errorCode != null) {
                    throw IOException(errorCode)
                }
                // No recognised key: the whole bundle is logged with a stack trace before failing.
                Log.w("FirebaseMessaging", "Unexpected response: $rawResponse", Throwable())
                throw IOException("SERVICE_NOT_AVAILABLE")
            }
        }

        return token
    }
}
