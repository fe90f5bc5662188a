package app.repository

import dao.FocusGuardDao
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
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
}
