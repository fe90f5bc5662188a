package app.valtalor

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.billing2.BillingManager
import app.guard.AppFlagPrefs
import app.guard.AppSettings
import app.repository.LockRepository
import app.reservation.ReservedLockManager
import pony.tothemoon.core.model.ReservedLock

/**
 * The reserved-lock list: [lockList] holds the locks shown (the repository's, refreshed while the
 * list is shown, after a toggle and a deletion); [state] holds the locks picked on it (LockAction
 * kind 0 adds and removes them, scheduleDeletion deletes them and clears it).
 */
class ScheduleViewModel(
    val appFlagPreference: AppFlagPrefs,
    val appSettingPreference: AppSettings,
    val repository: LockRepository,
    val reservedLockManager: ReservedLockManager,
    val billing: BillingManager,
) : ViewModel() {
    val state = mutableStateOf<List<ReservedLock>>(emptyList())
    val lockList = mutableStateOf<List<ReservedLock>>(emptyList())

    fun locks(): List<ReservedLock> = state.value
}
