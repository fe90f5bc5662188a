package app.billing

import androidx.lifecycle.ViewModel
import app.guard.AppFlagPrefs

/** The paywall's view model (ProviderFactory index 13). */
class PaywallViewModel(val appFlagPreference: AppFlagPrefs) : ViewModel()
