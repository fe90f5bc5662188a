package app.reservedlock

import androidx.lifecycle.ViewModel
import app.guard.AppFlagPrefs
import app.repository.LockRepository
import app.reservation.ReservedLockManager

/** ProviderFactory index 5: the reserved locks with their alarms and the app flags. */
class ReservedLockViewModel(
    val repository: LockRepository,
    val reservedLockManager: ReservedLockManager,
    val appFlagPreference: AppFlagPrefs,
) : ViewModel()
