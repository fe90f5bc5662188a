package app.guard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import pony.tothemoon.core.model.ReservedLock

/** Whether a reserved lock is set: any lock gives true, null false (SettingFlowMapper kind 4). */
fun Flow<ReservedLock?>.toTimerFlow(): Flow<Boolean> = map { it != null }
