package app.billing2

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams

/**
 * The Play products the app sells. The three subscription entries are base plans of one
 * subscription product; the legacy lifetime "remove ads" item is a one-time product, checked
 * through its purchases only.
 */
enum class Product(val id: String, val basePlanId: String?) {
    MONTHLY_SUBS_PREMIUM("premium", "monthly"),
    YEARLY_SUBS_PREMIUM("premium", "yearly"),
    YEARLY_SUBS_PREMIUM_TIME_SALE("premium", "yearly-time-sale"),
    LIFETIME_REMOVE_AD_LEGACY("remove_ad", null);

    val productId: String get() = id

    // The plan's name in analytics ("monthly", "yearly"...; the lifetime item by its id).
    val type: String get() = basePlanId ?: id

    // BillingManager asks the details of all products in one query, and a query takes one
    // product type, so every entry is asked as a subscription.
    val queryProduct: QueryProductDetailsParams.Product
        get() = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(id)
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
}
