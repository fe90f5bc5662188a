package app.util

import billing.ProductPurchaseRequest
import com.android.billingclient.api.Purchase
import org.json.JSONObject

/**
 * The purchase-request builders of AppUtils (app logic R8 merged into that class), moved out of
 * AppUtils.kt, whose other members are not in the build yet.
 */
abstract class AppUtils {
    companion object {
        @JvmStatic
        fun createLifetimePurchase(purchase: Purchase): ProductPurchaseRequest {
            val appPackage = purchase.c.optString("packageName")
            val productId = purchase.products.first()
            // The token is read from "token", falling back to "purchaseToken". optString returns
            // "" when both are absent.
            val purchaseToken = purchase.c.optString("token", purchase.c.optString("purchaseToken"))
            // Lifetime requests always carry an empty developer payload; the monthly variant reads
            // it from the purchase.
            val developerPayload = ""

            return ProductPurchaseRequest(appPackage, productId, purchaseToken, developerPayload, "lifetime")
        }

        @JvmStatic
        fun createMonthlyPurchase(purchase: Purchase): ProductPurchaseRequest {
            val appPackage = purchase.c.optString("packageName")
            val productId = purchase.products.first()
            val purchaseToken = purchase.c.optString("token", purchase.c.optString("purchaseToken"))
            // A missing developerPayload becomes "".
            val developerPayload = purchase.c.optString("developerPayload")

            return ProductPurchaseRequest(appPackage, productId, purchaseToken, developerPayload, "monthly")
        }
    }
}

// Play's Purchase keeps its parsed JSON in a field that R8 named `c`.
private val Purchase.c: JSONObject get() = JSONObject(originalJson)
