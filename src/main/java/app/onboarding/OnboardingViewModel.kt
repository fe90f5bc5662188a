package app.onboarding

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.billing2.BillingManager
import app.guard.ExperimentPrefs
import app.repository.LockRepository
import app.reservation.ReservedLockManager
import kotlinx.coroutines.flow.combine
import app.model.serial.ReservedLockFactory
import java.util.Calendar

class OnboardingViewModel(
    val repository: LockRepository,
    val settings: ReservedLockManager,
    billing: BillingManager,
    experimentPreference: ExperimentPrefs,
) : ViewModel() {
    /**
     * Emits only after all three billing flows have emitted, then again on any change.
     */
    val lockFlow =
        combine(
            billing.premiumStatus,
            billing.loadingStatus,
            billing.removeAdsStatus,
        ) { purchases, products, subscriptions ->
            Triple(purchases, products, subscriptions)
        }
    val experimentValue = experimentPreference.experiments

    // Starts with the minutes left until the next full hour.
    private val reservedLockState =
        mutableStateOf(
            ReservedLockFactory.createLock(
                Calendar.getInstance().get(Calendar.MINUTE).let { minute ->
                    if (minute != 0) 60 - minute else 60
                },
            ),
        )

    /**
     * The start is set at construction: created at 14:45 it starts 15 minutes later, and created
     * at 14:00 60 minutes later. The time-setting step changes it through the updates below.
     */
    fun getReservedLock() = reservedLockState.value

    fun updateStartHour(hour: Int) { reservedLockState.value = reservedLockState.value.copy(startHour = hour) }

    fun updateStartMinute(minute: Int) { reservedLockState.value = reservedLockState.value.copy(startMinute = minute) }

    fun updateEndHour(hour: Int) { reservedLockState.value = reservedLockState.value.copy(endHour = hour) }

    fun updateEndMinute(minute: Int) { reservedLockState.value = reservedLockState.value.copy(endMinute = minute) }
}
