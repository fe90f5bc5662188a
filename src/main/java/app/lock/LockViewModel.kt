/*
 * Holds the lock screen's UI state: the chosen lock mode and timer as Compose state, plus three
 * StateFlows built from the settings, flag and billing sources and started lazily in
 * viewModelScope. Its init block runs refreshPremium again on every emission of billing's
 * premiumStatus.
 */
package app.lock

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing2.BillingManager
import app.repository.LockRepository
import app.guard.AppFlagPrefs
import app.guard.AppSettings
import app.model.serial.LockMode
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import pony.tothemoon.core.model.AppInfo
import pony.tothemoon.core.model.TimerInfo

class LockViewModel(
    val appSettingPreference: AppSettings,
    val appFlagPreference: AppFlagPrefs,
    val billing: BillingManager,
    val preferenceStore: LockRepository
) : ViewModel() {

    /**
     * Defaults to PHONE, and OnboardingAction reads it to decide whether the selected app list is
     * kept.
     */
    val selectedMode = mutableStateOf(LockMode.PHONE)

    val lockedAppsFlow: StateFlow<List<AppInfo>> =
        appSettingPreference.blackAppsFlow
            .stateIn(
                viewModelScope,
                SharingStarted.Lazily,
                emptyList()
            )

    /**
     * True only once billing has finished loading and either removeAdsStatus or the onboarding
     * flag is set. For example, loading=false, premium=false and flag=true give true, while
     * loading=true gives false whatever the other two hold. Because it starts Lazily, it holds
     * false until first collected.
     */
    val premiumFlow: StateFlow<Boolean> =
        combine(
            billing.loadingStatus,
            billing.removeAdsStatus,
            appFlagPreference.shouldShowOnboardingFlow
        ) { isLoading, isPremium, showFlag ->
            !isLoading && (isPremium || showFlag)
        }
            .stateIn(
                viewModelScope,
                SharingStarted.Lazily,
                false
            )

    /**
     * Built from the same three inputs by the same rule as premiumFlow.
     */
    val timerFlow: StateFlow<Boolean> =
        combine(
            billing.loadingStatus,
            billing.removeAdsStatus,
            appFlagPreference.shouldShowOnboardingFlow
        ) { isLoading, isPremium, showFlag ->
            !isLoading && (isPremium || showFlag)
        }
            .stateIn(
                viewModelScope,
                SharingStarted.Lazily,
                false
            )

    val timerInfoState =
        mutableStateOf(TimerInfo(0, 0, 0, false))

    init {
        // The entitlement is refreshed when the home screen starts and again whenever the
        // premium state changes (a purchase).
        viewModelScope.launch { billing.premiumStatus.collect { refreshPremium(this@LockViewModel) } }
    }
}
