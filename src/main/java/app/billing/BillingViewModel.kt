package app.billing

import androidx.lifecycle.ViewModel
import app.billing2.BillingManager
import app.guard.AppFlagPrefs

/** The premium dialog's view model (ProviderFactory index 9). */
class BillingViewModel(val billing: BillingManager, val appFlagPreference: AppFlagPrefs) : ViewModel()
