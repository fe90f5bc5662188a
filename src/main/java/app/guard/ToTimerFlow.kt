package app.guard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import pony.tothemoon.core.model.ReservedLock
import pony.tothemoon.core.model.TimerInfo

/** The next reserved lock's span as a TimerInfo, null while no lock is enabled (MainViewModel.timerFlow). */
fun Flow<ReservedLock?>.toTimerFlow(): Flow<TimerInfo?> = map { it?.timerInfo }
