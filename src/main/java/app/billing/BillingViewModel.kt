package app.billing

import android.app.Activity
import androidx.lifecycle.ViewModel
import app.billing2.BillingManager
import app.billing2.Product
import app.guard.AppFlagPrefs

/** The premium dialog's view model (ProviderFactory index 9). */
class BillingViewModel(val billing: BillingManager, val appFlagPreference: AppFlagPrefs) : ViewModel() {
    /** The plan the paywall has selected; its type goes with the purchase events. */
    var selectedProduct: Product = Product.MONTHLY_SUBS_PREMIUM

    fun selectedPlan(): Product = selectedProduct

    fun purchase(activity: Activity) = billing.launchPurchase(activity, selectedProduct)
}
