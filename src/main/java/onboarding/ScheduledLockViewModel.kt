package onboarding

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing2.BillingManager
import app.repository.LockRepository
import app.reservation.ReservedLockManager
import app.guard.AppFlagPrefs
import app.guard.AppSettings
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.runBlocking
import pony.tothemoon.core.model.ReservedLock
import java.time.DayOfWeek
import kotlin.coroutines.EmptyCoroutineContext

class ScheduledLockViewModel(
    internal val appFlags: AppFlagPrefs,
    appSettingPreference: AppSettings,
    internal val repository: LockRepository,
    internal val lockHelper: ReservedLockManager,
    billing: BillingManager,
) : ViewModel() {
    val appFlagFlow = appFlags.shouldShowOnboardingFlow.stateIn(scope = viewModelScope, SharingStarted.WhileSubscribed(), false)

    /**
     * Blocks construction until the permission flow emits; the value is read once and never
     * refreshed.
     */
    val isEnabled = runBlocking(EmptyCoroutineContext) { SettingLoadCoroutine(this@ScheduledLockViewModel).run() as Boolean }

    /**
     * Cleared by LockUpdateCoroutine only after its lock flow collection finishes.
     */
    internal var isUpdating = false

    /**
     * Holds false until both billing statuses have emitted and been combined.
     */
    val billingStateFlow =
        combine(billing.premiumStatus, billing.removeAdsStatus) { premium, removeAds -> premium || removeAds }
            .stateIn(scope = viewModelScope, SharingStarted.WhileSubscribed(), false)

    val settingFlow = appSettingPreference.preventEditFlow.stateIn(scope = viewModelScope, SharingStarted.WhileSubscribed(), false)

    /**
     * Compose state, so composables reading the lock recompose when setLock changes it.
     */
    private val lockState = mutableStateOf<ReservedLock?>(null)

    fun getLock() = lockState.value
    fun setLock(lock: ReservedLock?) {
        lockState.value = lock
    }

    // The editor form's setters (ScheduleLambda binds them): each changes the edited lock, if any.
    // Each marks the lock modified (ReservedLockTimeoutAction saves only a modified lock).
    fun updateStartTime(hour: Int, minute: Int) = setLock(getLock()?.copy(startHour = hour, startMinute = minute, isModified = true))

    fun updateEndTime(hour: Int, minute: Int) = setLock(getLock()?.copy(endHour = hour, endMinute = minute, isModified = true))

    fun selectDaysOfWeek(days: Set<DayOfWeek>) = setLock(getLock()?.copy(daysOfWeek = days, isModified = true))

    fun updateReminder(enabled: Boolean) = setLock(getLock()?.copy(hasReminder = enabled, isModified = true))

    fun updateVibrate(enabled: Boolean) = setLock(getLock()?.copy(hasVibrate = enabled, isModified = true))
}
