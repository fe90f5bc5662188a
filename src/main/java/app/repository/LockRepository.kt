package app.repository

import dao.FocusGuardDao
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import pony.tothemoon.core.model.ReservedLock

/**
 * The reserved locks of the database; the work runs on [dispatcher].
 */
class LockRepository(val dao: FocusGuardDao, val dispatcher: CoroutineDispatcher) {

    fun observeLocks(): Flow<List<ReservedLock>> = dao.observeLocks().flowOn(dispatcher)

    /** The enabled lock that starts next, or null when none is enabled. */
    fun reservedLockFlow(): Flow<ReservedLock?> =
        observeLocks().map { locks -> locks.filter { it.isEnabled }.minByOrNull { it.nextTriggerMillis } }

    /** Saves a new lock (id 0) and returns its id. */
    suspend fun addLock(lock: ReservedLock): Int = withContext(dispatcher) { dao.insert(lock).toInt() }

    suspend fun updateLock(lock: ReservedLock) {
        withContext(dispatcher) { dao.update(lock) }
    }

    suspend fun deleteLocks(ids: List<Int>) {
        withContext(dispatcher) { dao.deleteByIds(ids) }
    }

    /** The locks as they are now, once (the premium refresh reads them without observing). */
    fun getReservedLocks(): Flow<List<ReservedLock>> = flow { emit(withContext(dispatcher) { dao.locks() }) }

    /**
     * The premium refresh hands over the repeating locks ([ids]). This version of the database keeps
     * no scheduled times: a lock's next start follows from its days and hours (nextTriggerMillis),
     * and the next enabled lock's alarms are set whenever the locks change, so nothing is stored.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun setScheduledTimes(ids: List<Int>) {}
}
