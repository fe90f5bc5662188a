package actions

import android.app.Activity
import app.billing.BillingViewModel

/** The offer dialog's buy button (kind 29): the purchase of the view model's plan is launched. */
class PurchaseAction(val kind: Int, val viewModel: BillingViewModel, val activity: Activity) : () -> Unit {
    override fun invoke() {
        viewModel.purchase(activity)
    }
}
