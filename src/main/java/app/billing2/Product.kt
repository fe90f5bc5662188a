package app.billing2

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams

/**
 * The Play products the app sells. The three subscription entries are base plans of one
 * subscription product; the legacy lifetime "remove ads" item is a one-time product.
 */
enum class Product(val id: String, val basePlanId: String?, val type: String) {
    MONTHLY_SUBS_PREMIUM("premium", "monthly", BillingClient.ProductType.SUBS),
    YEARLY_SUBS_PREMIUM("premium", "yearly", BillingClient.ProductType.SUBS),
    YEARLY_SUBS_PREMIUM_TIME_SALE("premium", "yearly-time-sale", BillingClient.ProductType.SUBS),
    LIFETIME_REMOVE_AD_LEGACY("remove_ad", null, BillingClient.ProductType.INAPP);

    val productId: String get() = id

    val queryProduct: QueryProductDetailsParams.Product
        get() = QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType(type).build()
}
