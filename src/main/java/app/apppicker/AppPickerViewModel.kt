package app.apppicker

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import app.billing2.BillingManager
import kotlinx.coroutines.flow.StateFlow
import pony.tothemoon.core.model.AppInfo

class AppPickerViewModel(
    billing: BillingManager,
) : ViewModel() {
    val purchaseFlow: StateFlow<Boolean?> = billing.premiumStatus
    val statusFlow: StateFlow<Boolean?> = billing.removeAdsStatus
    /**
     * Starts as Idle; InstalledAppsLoader sets Loading, then AppSelectionState.
     */
    var state by mutableStateOf<LockTarget>(Idle)

    /** The search field's text: the list shows the apps whose names hold it. */
    fun search(query: String) {
        (state as? AppSelectionState)?.let { state = it.copy(searchKeyword = query) }
    }

    /** No app is chosen any more. */
    fun deselectAll() {
        (state as? AppSelectionState)?.let { state = it.copy(selectedApps = emptyList()) }
    }

    /** The chosen apps are saved: they become the selection the picker started from. */
    fun saveLocks(apps: List<AppInfo>) {
        (state as? AppSelectionState)?.let { state = it.copy(initialApps = apps) }
    }
}
