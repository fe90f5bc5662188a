/*
 * Maps each timer-store snapshot to one value for the enclosing flow's collector. Index 0 gives
 * the next lock time. Any other index gives the running TimerInfo, decoded from JSON.
 */
package app.guard

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import pony.tothemoon.core.model.TimerInfo

class TimerFlowMapper(
    val upstream: FlowCollector<Any?>,
    val timerPrefs: TimerPrefs,
    val caseIndex: Int
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        when (caseIndex) {
            0 -> {
                val preferences = value
                val nextLock = preferences[timerPrefs.nextLockTimeKey]
                // 0 means no lock time is set
                val newValue = nextLock?.takeIf { it != 0L }
                upstream.emit(newValue)
            }
            else -> {
                val preferences = value
                // A missing key, or text that does not decode as a TimerInfo, emits null instead
                // of throwing.
                val info = runCatching {
                    val jsonString = preferences[timerPrefs.runningTimerKey] ?: ""
                    Json.decodeFromString(TimerInfo.serializer(), jsonString)
                }.getOrNull()
                upstream.emit(info)
            }
        }
    }
}
