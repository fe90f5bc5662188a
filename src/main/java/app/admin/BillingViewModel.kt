package app.admin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.guard.AppSettings
import app.model.serial.LockCategory
import app.billing2.BillingManager
import app.repository.LockRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class BillingViewModel(
    billing: BillingManager,
    lockRepository: LockRepository,
    appSettingPreference: AppSettings,
) : ViewModel() {
    /** The settings the prevent-edit page changes. */
    val settings = appSettingPreference


    /**
     * Each state is shared in the view model's scope with the standard policy. Its given initial
     * value (false, no apps, NONE) is held until the upstream emits.
     */
    val billingState: StateFlow<Boolean> = combine(
            billing.premiumStatus,
            billing.removeAdsStatus,
        ) { premium, removeAds -> premium || removeAds }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        false,
    )

    val rootCheckState = appSettingPreference.whiteAppsFlow.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        emptyList(),
    )

    val launchDelayState = appSettingPreference.preventEditTimeFlow.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        LockCategory.NONE,
    )

    /**
     * Unlike the states above, this combination is not shared and has no initial value. True only
     * when a reserved lock exists and the whole hours until its next trigger time are below the
     * prevent-edit limit (ReservedLockExpiryCheck).
     */
    val confirmState: Flow<Boolean> = combine(
        lockRepository.reservedLockFlow(),
        appSettingPreference.preventEditTimeFlow,
    ) { lock, threshold -> lock != null && (lock.nextTriggerMillis - System.currentTimeMillis()) / 3_600_000 < threshold.hours }
}
