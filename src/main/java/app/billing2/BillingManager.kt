/*
 * Keeps one Play Billing client and a backend API in step to decide whether the user has premium
 * or ad removal. The result is published through StateFlows and mirrored in PurchasePrefs. The
 * client connects at construction. Product details must be queried before launchPurchase can find
 * a plan. updatePremiumStatus checks the lifetime in-app purchase first, then subscriptions, then
 * purchase history. Both refresh paths send the found store purchase to the backend, and the
 * backend's answer sets the flows.
 */
package app.billing2

import android.app.Activity
import android.content.Context
import app.guard.PurchasePrefs
import billing.ProductPrice
import app.json.PurchaseStatus
import app.util.AppUtils
import app.callbacks.ResultCallback
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchaseHistory
import com.android.billingclient.api.queryPurchasesAsync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pony.tothemoon.api.retrofit.ApiClient

class BillingManager(
    private val context: Context,
    private val api: ApiClient,
    private val preference: PurchasePrefs
) {

    /**
     * Created lazily, but the init block's startConnection forces it at construction. Purchase
     * updates go to ResultCallback, which verifies new purchases or reports a failure.
     */
    val billingClient: BillingClient by lazy {
        BillingClient.newBuilder(context)
            .setListener(ResultCallback(this))
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder()
                    .enableOneTimeProducts()
                    .build()
            )
            .build()
    }

    //get the monthly subs
    var monthlySubsPremium : ProductPrice? = null
    /**
     * Both yearly prices are filled only when neither status flag is set; otherwise they keep
     * their previous value, null at first.
     */
    var yearlySubsPremium : ProductPrice? = null
    var yearlyTimeSalePremium : ProductPrice? = null


    //if there is ad purchase. ad will never show
    private val _premiumStatus = MutableStateFlow(preference.isAdRemovePurchased)
    val premiumStatus = _premiumStatus.asStateFlow()

    /**
     * Starts from the stored subscription flag; verifySubscription and updatePremiumStatus
     * overwrite it.
     */
    private val _removeAdsStatus = MutableStateFlow(preference.isSubscriptionPurchased)
    val removeAdsStatus = _removeAdsStatus.asStateFlow()

    private val _loadingStatus = MutableStateFlow(false)
    val loadingStatus = _loadingStatus.asStateFlow()

    /**
     * SupervisorJob keeps one failed launch from cancelling the other coroutines started in this
     * scope.
     */
    val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * All three prices come from a single fetch of the monthly product id, matched by base plan.
     * runCatching turns any network failure into a failed Result instead of throwing. When
     * removeAdsStatus is true, nothing is fetched at all.
     */
    suspend fun loadSubscriptionDetails() = runCatching {
        if (!_premiumStatus.value && !_removeAdsStatus.value) {
            val result = api.fetchByPath(context.packageName, Product.MONTHLY_SUBS_PREMIUM.id)

            monthlySubsPremium = result.findBasePlan(Product.MONTHLY_SUBS_PREMIUM.basePlanId)?.findPriceForCountry()
            yearlySubsPremium = result.findBasePlan(Product.YEARLY_SUBS_PREMIUM.basePlanId)?.findPriceForCountry()
            yearlyTimeSalePremium = result.findBasePlan(Product.YEARLY_SUBS_PREMIUM_TIME_SALE.basePlanId)?.findPriceForCountry()
        } else if (_premiumStatus.value && !_removeAdsStatus.value) {
            val result = api.fetchByPath(context.packageName, Product.MONTHLY_SUBS_PREMIUM.id)

            monthlySubsPremium = result.findBasePlan(Product.MONTHLY_SUBS_PREMIUM.basePlanId)?.findPriceForCountry()
        }
    }

    private val _purchasePendingStatus = MutableStateFlow(false)
    val purchasePendingStatus = _purchasePendingStatus.asStateFlow()

    // Set once setup has queried products and refreshed the premium state.
    val processPendingTransactions = MutableStateFlow(false)




    /*--------setting up purchase--------*/
    private var productList : List<ProductDetails> = emptyList()

    var onPurchasesUpdated: (List<Purchase>) -> Unit = {}

    // Told false when a purchase flow ends with an error or no purchase (ResultCallback).
    var onPurchaseResult: (Boolean) -> Unit = {}

    private val billingClientStateListener by lazy {
        object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    coroutineScope.launch {
                        queryProductDetails()
                        loadSubscriptionDetails()
                    }
                }
            }

            override fun onBillingServiceDisconnected() = Unit
        }
    }

    /**
     * Kotlin runs initializers in source order, so every flow and callback declared above already
     * exists before startConnection can call back into this object.
     */
    init {

        // The listener with reconnects and the premium refresh (SetupJob) serves the connection.
        billingClient.startConnection(BillingConnectionListener(this))

    }

    suspend fun queryProductDetails(){
        val _productList = Product.values().toList()

        // Several Product entries can share one id with different base plans. Querying each id
        // once keeps the list free of duplicates; one product's details carry all its plans.
        val distinctList = _productList.distinctBy(Product::id)
        val products = distinctList.map { it.queryProduct }

        // setProductList rejects an empty list and mixed product types
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(products)
            .build()

        // A null details list becomes empty, so launchPurchase then fails each plan at once rather
        // than crashing.
        productList = withContext(Dispatchers.IO) {
            billingClient.queryProductDetails(params).productDetailsList.orEmpty()
        }
    }


    /**
     * Opens Play's purchase sheet for the plan; the outcome reaches ResultCallback. Without the
     * plan's details (no store answered the query) it fails at once.
     */
    fun launchPurchase(activity: Activity, product: Product) {
        val details = productList.firstOrNull { it.productId == product.id }
        // The first subscription offer whose base plan matches is used. If the product has no such
        // plan, the purchase fails like a missing product.
        val offer = details?.subscriptionOfferDetails?.firstOrNull { it.basePlanId == product.basePlanId }
        if (details == null || offer == null) return onPurchaseResult(false)
        val params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).setOfferToken(offer.offerToken).build()
        billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params)).build())
    }

    suspend fun checkPurchaseHistory() : Boolean{

        val client = billingClient

        val queryPurchases = client.queryPurchaseHistory(
            QueryPurchaseHistoryParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        )

        // A failed query counts as no history, the same as finding nothing.
        if(queryPurchases.billingResult.responseCode != BillingClient.BillingResponseCode.OK) return false

        val productIds = Product.values().map { it.id }

        val purchases : List<PurchaseHistoryRecord> = queryPurchases.purchaseHistoryRecordList ?: return false

        // Returns on the first record listing any known product id. Records with no products, or
        // only unknown ones, are skipped.
        purchases.forEach { purchase->

            val productPurchase = purchase.products

            if(productPurchase.isNotEmpty()){
                val found = productPurchase.any { productId->
                    productId in productIds
                }

                if(found) return true
            }
        }

        return false

    }



    suspend fun refreshLifetimePurchase() : Boolean{
        val client = billingClient

        val queryPurchases = client.queryPurchasesAsync(
            QueryPurchasesParams
                .newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        )

        // If the store cannot answer, the stored flag stands in, so a failed query keeps the last
        // known state.
        if(queryPurchases.billingResult.responseCode != BillingClient.BillingResponseCode.OK) return preference.isAdRemovePurchased

        val purchase = queryPurchases.purchasesList.firstOrNull { purchase->
            Product.LIFETIME_REMOVE_AD_LEGACY.id in purchase.products
        } ?: return false

        val lifetimeRequest = AppUtils.createLifetimePurchase(purchase)

        // Backend errors throw out of this method and reach the caller's runCatching.
        val response = api.verifyProductPurchase(lifetimeRequest)

        // A canceled purchase goes through handlePurchase. Any other status sets premium to
        // whether it is PURCHASED, and the lifetime flag is saved either way.
        if(response.status == PurchaseStatus.CANCELED){
            handlePurchase(purchase)
        } else {
            _premiumStatus.value = response.status == PurchaseStatus.PURCHASED
            preference.saveLifetimePurchase()
        }


        // True means a lifetime purchase was found and handled, not that premium is active.
        return true
    }


    suspend fun refreshSubscriptionPurchase() : Boolean{
        val client = billingClient

        val queryPurchases = client.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        )

        // Same fallback as the lifetime refresh: on a store error the stored subscription flag is
        // returned unchanged.
        if(queryPurchases.billingResult.responseCode != BillingClient.BillingResponseCode.OK) return preference.isSubscriptionPurchased

        val productIds = Product.values().map { it.id }

        val purchase = queryPurchases.purchasesList.firstOrNull{ purchase->
            purchase.products.isNotEmpty() && purchase.products.any { productId ->
                productId in productIds
            }
        } ?: return false

        // Only the first purchase holding a known product id is verified.
        return verifySubscription(purchase)
    }

    /**
     * Asks the backend about [purchase] (one the store listed or the purchase listener reported);
     * premium follows its answer. An unknown purchase throws (the backend answers 404) and
     * changes nothing.
     */
    suspend fun verifySubscription(purchase: Purchase): Boolean {
        val monthlyPurchaseRequest = AppUtils.createMonthlyPurchase(purchase)

        val result = api.verifySubscriptionPurchase(monthlyPurchaseRequest)

        // Both flows follow the backend. A subscription that is no longer active turns premium off
        // even if the lifetime check had just turned it on.
        _removeAdsStatus.value = result.isSubscribed
        _premiumStatus.value = result.isSubscribed

        if(result.isSubscribed.not()){
            preference.clearPremium()
            // Returns true even when not subscribed, because the purchase was still found and
            // answered for.
            return true
        }

        preference.saveSubscriptionPurchase()

        // Acknowledging happens only for active subscriptions, with a freshly built request.
        if (!result.isAcknowledged) {
            api.acknowledgeSubscription(AppUtils.createMonthlyPurchase(purchase))
        }

        return true
    }


    suspend fun handlePurchase(purchase: Purchase){

        // Cancels the lifetime purchase on the backend, records the cancel locally, then verifies
        // again. Premium becomes true only if the purchase still reads PURCHASED. If any call
        // throws, premium falls back to the stored ad-removal flag. saveCanceledPurchase runs only
        // after the cancel succeeds.
        _premiumStatus.value = runCatching {
            api.cancelProductPurchase(AppUtils.createLifetimePurchase(purchase))
            preference.saveCanceledPurchase()
            api.verifyProductPurchase(AppUtils.createLifetimePurchase(purchase)).status == PurchaseStatus.PURCHASED
        }.getOrNull() ?: preference.isAdRemovePurchased

    }


    suspend fun updatePremiumStatus() = runCatching {

        val isReady = billingClient.isReady
        // When the client is not connected, this returns a successful Result without touching any
        // state.
        if(isReady.not()) return@runCatching


        // Lifetime runs first, then subscription. An exception in either skips everything after
        // it, and runCatching reports it.
        val lifetimeResult = refreshLifetimePurchase()

        val subscriptionResult = refreshSubscriptionPurchase()

        // The update lambda is inline, so the suspend history query can run inside it.
        // loadingStatus ends up holding whether any known subscription appears in history.
        _loadingStatus.update { checkPurchaseHistory() }

        // Premium is cleared only when neither refresh found a purchase. For example,
        // lifetime=false and subscription=false clears both flows and the prefs, while a store
        // error that returns a true stored flag keeps them.
        if (!lifetimeResult && !subscriptionResult){
            _premiumStatus.value = false
            _removeAdsStatus.value = false

            /*update preference*/
            preference.clearPremium()
        }

    }



}
