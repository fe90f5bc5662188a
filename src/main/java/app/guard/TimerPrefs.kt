package app.guard

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.map
import kotlinx.datetime.Instant
import kotlinx.serialization.json.Json
import pony.tothemoon.core.model.TimerInfo
import kotlin.time.Duration.Companion.days

class TimerPrefs(
    val appContext: Context
) {
    val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "timer"
    )

    val runningTimerKey = stringPreferencesKey("running_timer")

    /**
     * Emits null when no timer is running, because resetTimer stores an empty string that fails to
     * decode.
     */
    val timerFlow = appContext.dataStore.data.map {
        runCatching {
            val jsonString = it[runningTimerKey] ?: ""
            Json.decodeFromString(TimerInfo.serializer(), jsonString)
        }.getOrNull()
    }

    val nextLockTimeKey = longPreferencesKey("next_lock_time")

    // 管理タイマーを保存する
    suspend fun startTimer(info: TimerInfo) {
        // This mutates the passed object, so the caller's TimerInfo also carries the new start
        // time.
        info.startTimeMillis = System.currentTimeMillis()
        appContext.dataStore.edit {
            it[runningTimerKey] = Json.encodeToString(TimerInfo.serializer(), info)
        }
    }

    // 管理タイマーをリセットする
    suspend fun resetTimer() {
        appContext.dataStore.edit {
            // Next lock is start plus startLockDays. For example, start 1,000 ms with 2 days gives
            // 172,801,000 ms. A missing or unreadable timer stores 0.
            it[nextLockTimeKey] = it[runningTimerKey]?.let { json ->
                runCatching { Json.decodeFromString(TimerInfo.serializer(), json) }.getOrNull()
            }?.let { timerInfo ->
                (Instant.fromEpochMilliseconds(timerInfo.startTimeMillis) +
                    timerInfo.startLockDays.toLong().days)
                    .toEpochMilliseconds()
            } ?: 0L
            // This runs in the same edit after the lock time is computed, so the timer is read
            // before it is cleared.
            it[runningTimerKey] = ""
        }
    }
}
