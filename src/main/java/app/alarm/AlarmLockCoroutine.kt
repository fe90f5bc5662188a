/*
 * Stores a copy of the lock with isEnabled set to true through the receiver's repository, and only
 * then calls handleReservedLock.
 */
package app.alarm

import pony.tothemoon.core.alarm.AlarmReceiver
import pony.tothemoon.core.model.ReservedLock

class AlarmLockCoroutine(
    private val receiver: AlarmReceiver,
    private val lock: ReservedLock
) {
    suspend fun invokeSuspend() {
        val resetLock = lock.copy(isEnabled = true)
        val repo = receiver.repository
        repo.updateLock(resetLock)
        receiver.handleReservedLock()
    }
}
