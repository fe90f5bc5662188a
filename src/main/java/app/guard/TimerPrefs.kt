package app.guard

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.map
import kotlinx.datetime.Instant
import kotlinx.serialization.json.Json
import pony.tothemoon.core.model.TimerInfo
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlin.time.Duration.Companion.milliseconds

class TimerPrefs(
    val appContext: Context
) {
    val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "timer"
    )

    @JvmField val runningTimerKey = stringPreferencesKey("running_timer")

    /**
     * Emits null when no timer is running, because resetTimer stores an empty string that fails to
     * decode.
     */
    val timerInfoFlow = appContext.dataStore.data.map {
        runCatching {
            val jsonString = it[runningTimerKey] ?: ""
            Json.decodeFromString(TimerInfo.serializer(), jsonString)
        }.getOrNull()
    }

    @JvmField val nextLockTimeKey = longPreferencesKey("next_lock_time")

    // 管理タイマーを保存する
    suspend fun startTimer(info: TimerInfo) {
        // This mutates the passed object, so the caller's TimerInfo also carries the new start
        // time.
        info.startAt = System.currentTimeMillis()
        appContext.dataStore.edit {
            it[runningTimerKey] = Json.encodeToString(TimerInfo.serializer(), info)
        }
    }

    // 管理タイマーをリセットする
    suspend fun resetTimer() {
        appContext.dataStore.edit {
            // Next lock is the end of the running timer: start plus its time. For example, start
            // 1,000 ms with 2 days gives 172,801,000 ms. A missing or unreadable timer stores 0.
            it[nextLockTimeKey] = it[runningTimerKey]?.let { json ->
                runCatching { Json.decodeFromString(TimerInfo.serializer(), json) }.getOrNull()
            }?.let { timerInfo ->
                (Instant.fromEpochMilliseconds(timerInfo.startAt) +
                    timerInfo.time.milliseconds)
                    .toEpochMilliseconds()
            } ?: 0L
            // This runs in the same edit after the lock time is computed, so the timer is read
            // before it is cleared.
            it[runningTimerKey] = ""
        }
    }

    /** Stores info as the running timer, keeping its startAt; the body is SaveTimerInfoAction. */
    suspend fun saveTimerInfo(info: TimerInfo) {
        appContext.dataStore.edit(SaveTimerInfoAction(this, info, null) as suspend (MutablePreferences) -> Unit)
    }

    /** The stored next lock time, or null when none is set (0): TimerFlowMapper kind 0. */
    suspend fun scheduledLockTime(): Long? =
        flow<Any?> { appContext.dataStore.data.collect(TimerFlowMapper(this, this@TimerPrefs, 0)) }.first() as Long?

    /** Stores the next lock time; the body is TimestampUpdater. */
    suspend fun setNextLockTime(timestamp: Long) {
        appContext.dataStore.edit(TimestampUpdater(timestamp, this, null) as suspend (MutablePreferences) -> Unit)
    }
}
