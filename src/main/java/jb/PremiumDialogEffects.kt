package jb

import app.billing.BillingViewModel
import app.billing.PaywallViewModel
import app.purchase.logPurchaseEvent
import androidx.compose.runtime.mutableLongStateOf
import billing.BillingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

/** The offer dialog's setup effect: the plans are priced, so the dialog can show the sale price. */
class g_2(val dialog: BillingViewModel, val paywall: PaywallViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        dialog.billing.loadSubscriptionDetails()
    }
}

/** Keyed on the billing state: a purchase that made the user premium is logged and closes the dialog. */
class h_2(val state: BillingState, val dialog: BillingViewModel, val onDismiss: () -> Unit, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val days = mutableLongStateOf(dialog.appFlagPreference.totalFirstUsingDaysLong.first())
        logPurchaseEvent(state, "time_sale", dialog, onDismiss, days)
    }
}

/** Keyed on the sale's end: the dialog closes when the time sale is over. */
class i(val paywall: PaywallViewModel, val onDismiss: () -> Unit, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (paywall.timeSaleEnd.value == null) return
        delay(paywall.countdown.remaining())
        onDismiss()
    }
}

/** The dialog's content. */
typealias j_2 = app.purchase.PremiumDialogContent
