package app.guard

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlin.time.DurationUnit

class AppFlagPrefs(
    val appContext: Context
) {
    val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "app_flag",
    )

    /**
     * Restores first-run defaults and restarts the first-use clock, so the 24-hour check and the
     * day count start again from now.
     */
    suspend fun clearAppFlags() {
        appContext.dataStore.edit { preferences ->
            shouldShowOnboardingKey.let { e ->
                preferences[e] = true
            }
            // The purchase page resets to false, unlike the other display flags, which reset to
            // true.
            shouldShowPurchasePageKey.let { e ->
                preferences[e] = false
            }
            firstUsingMillisKey.let { e ->
                preferences[e] = System.currentTimeMillis()
            }
            reviewRequestDialogKey.let { e ->
                preferences[e] = true
            }
            notificationPermissionKey.let { e ->
                preferences[e] = true
            }
        }
    }

    val shouldShowOnboardingKey = booleanPreferencesKey("should_show_onboarding")
    @JvmField val shouldShowPurchasePageKey = booleanPreferencesKey("should_show_purchase_page")

    // 購入ページを表示するかどうか
    val shouldShowPurchasePageFlow = appContext.dataStore.data.map {
        // Null when never written; clearAppFlags stores false.
        it[shouldShowPurchasePageKey]
    }

    val firstUsingMillisKey = longPreferencesKey("first_using_millis")

    /**
     * Whole days since first use, truncated, so 47 hours gives 1.
     */
    val totalFirstUsingDaysLong = appContext.dataStore.data.map { preferences ->
        val current = Clock.System.now()

        // 総使い開始日数
        val first = getFirstUsingInstant(this@AppFlagPrefs, preferences)
        (current - first).toLong(DurationUnit.DAYS)
    }

    val reviewRequestDialogKey = booleanPreferencesKey("should_show_review_request_dialog")

    val reviewRequestDialogFlow = appContext.dataStore.data.map {
        it[reviewRequestDialogKey] ?: true
    }

    val notificationPermissionKey =
        booleanPreferencesKey("should_show_notification_permission_dialog")

    val notificationPermissionFlow = appContext.dataStore.data.map {
        it[notificationPermissionKey] ?: true
    }

    @JvmField val timeSaleEndTimeKey = longPreferencesKey("time_sale_end_time_millis")
    /**
     * Emits null until an end time is stored; clearAppFlags leaves this key untouched.
     */
    val timeSaleEndTimeFlow = appContext.dataStore.data.map {
        it[timeSaleEndTimeKey]
    }

    /** The values PrefsFlowMapper reads for [caseIndex]: 0 the 24-hour check, 1 onboarding. */
    private fun <T> flagFlow(caseIndex: Int): Flow<T> = flow {
        appContext.dataStore.data.collect(PrefsFlowMapper(this as FlowCollector<Any?>, this@AppFlagPrefs, caseIndex))
    }

    /** Whether at least 24 hours have passed since the first use. */
    val over24HoursFromFirstUsingFlow: Flow<Boolean> = flagFlow(0)

    /** Whether onboarding is still to be shown (true until it is written false). */
    val shouldShowOnboardingFlow: Flow<Boolean> = flagFlow(1)

    /** Stores that onboarding is done, so later starts open home. */
    suspend fun saveFlags() {
        appContext.dataStore.edit { it[shouldShowOnboardingKey] = false }
    }

    // 購入ページを表示するかどうかを保存する
    suspend fun setShouldShowPurchasePage(show: Boolean) {
        val edit = if (show) SetFlagEffect(this, null) else ClearFlagEffect(this, null)
        appContext.dataStore.edit(edit as suspend (MutablePreferences) -> Unit)
    }

    /** Starts the time sale: it ends three minutes from now. */
    suspend fun startTimeSale() {
        appContext.dataStore.edit(RenewExpiryAction(this, null) as suspend (MutablePreferences) -> Unit)
    }

    companion object {
        // Reads the first-use time, storing the current time if none was saved yet
        @JvmStatic
        suspend fun getFirstUsingInstant(flagPrefs: AppFlagPrefs, preferences: Preferences): Instant {
            // Editing the same store while mapping its data makes continuous collectors receive a
            // new emission that carries the saved time. The edit is not awaited here: a write
            // queued behind an edit from the main thread would never end while a reader blocks it.
            val firstUsingMillis = preferences[flagPrefs.firstUsingMillisKey] ?: run {
                with(flagPrefs) {
                    CoroutineScope(Dispatchers.IO).launch { appContext.dataStore.edit {
                        it[firstUsingMillisKey] = System.currentTimeMillis()
                    } }
                }
                System.currentTimeMillis()
            }
            return Instant.fromEpochMilliseconds(firstUsingMillis)
        }
    }
}
