package app.alarm

import androidx.lifecycle.ViewModel
import app.guard.AppSettings
import app.repository.LockRepository
import app.reservation.ReservedLockManager

/** ProviderFactory index 10: the reserved locks with their alarms and the settings. */
class AlarmViewModel(
    val repository: LockRepository,
    val reservedLockManager: ReservedLockManager,
    val appSettingPreference: AppSettings,
) : ViewModel()
