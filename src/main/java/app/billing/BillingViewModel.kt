package app.billing

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing2.BillingManager
import app.billing2.Product
import app.guard.AppFlagPrefs
import billing.BillingState
import billing.Inactive
import billing.Premium
import billing.ProductPrice
import billing.Ready
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/** The premium dialog's view model (ProviderFactory index 9). */
class BillingViewModel(val billing: BillingManager, val appFlagPreference: AppFlagPrefs) : ViewModel() {
    /** The plan the paywall has selected; its type goes with the purchase events. */
    var selectedProduct: Product = Product.MONTHLY_SUBS_PREMIUM

    fun selectedPlan(): Product = selectedProduct

    fun purchase(activity: Activity) = billing.launchPurchase(activity, selectedProduct)

    /** The plan the offer dialog sells (the time-sale yearly price, once priced). */
    val plan: ProductPrice? get() = billing.yearlyTimeSalePremium

    /** Premium once bought, Inactive while a purchase is pending, else Ready. */
    val billingState = combine(billing.premiumStatus, billing.purchasePendingStatus) { premium, pending ->
        if (premium) Premium else if (pending) Inactive else Ready
    }.stateIn(viewModelScope, SharingStarted.Eagerly, if (billing.premiumStatus.value) Premium else Ready as BillingState)
}
