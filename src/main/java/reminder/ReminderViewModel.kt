/*
 * Forwards a postpone request to the reserved-lock manager, then raises a flag the UI reads
 * through isPostponed without being able to write it.
 */
package reminder

import androidx.lifecycle.ViewModel
import app.reservation.ReservedLockManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import pony.tothemoon.core.model.ReservedLock

/** The reminder before a reserved lock starts: postponing skips that occurrence. */
class ReminderViewModel(val reservedLockManager: ReservedLockManager) : ViewModel() {
    /**
     * Starts false and is only ever set true; nothing here resets it.
     */
    private val postponed = MutableStateFlow(false)
    val isPostponed: StateFlow<Boolean> = postponed.asStateFlow()

    fun postpone(lock: ReservedLock) {
        reservedLockManager.postpone(lock)
        postponed.value = true
    }
}
