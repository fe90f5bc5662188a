/*
 * Wraps an action as a no-argument function that runs it only when the billing state captured at
 * construction is not Inactive, so a changed state needs a new instance.
 */
package app.purchase

import billing.BillingState
import billing.Inactive

class ConditionalCallback(val state: BillingState, val action: () -> Unit, val mode: Int) : () -> Unit {
    // Every mode runs the action unless the state is Inactive.
    override fun invoke() {
        if (mode == 0) {
            if (state != Inactive) {
                action.invoke()
            }
        } else if (mode == 1) {
            if (state != Inactive) {
                action.invoke()
            }
        } else {
            if (state != Inactive) {
                action.invoke()
            }
        }
    }
}
