/*
 * Exposes the app's guard settings, stored in a Preferences DataStore file named "app_setting", as
 * cold flows and suspend setters. Each flow comes from setting(kind), which collects the store's
 * data and passes every Preferences snapshot to a SettingsCollector that turns it into one value:
 * kind 0 gives white apps, 1 black apps, 2 the lock category and 3 the emergency-dismiss flag.
 * Writes go through edit, which runs an action object as the DataStore edit block, or through an
 * inline block in resetMode.
 */
package app.guard

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import app.model.serial.LockCategory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import pony.tothemoon.core.model.AppInfo

class AppSettings(val context: Context) {
    val Context.dataStore: DataStore<Preferences> by preferencesDataStore("app_setting")

    @JvmField val emergencyDismissAvailable =
        booleanPreferencesKey("emergency_dismiss_available")

    @JvmField val whiteApps =
        stringPreferencesKey("white_apps")

    /**
     * The flows are cold, so keys declared below them, such as blackApps and
     * preventEditReservedLock, are already set by the time collection reads them.
     */
    val whiteAppsFlow: Flow<List<AppInfo>> = setting(0)

    @JvmField val blackApps =
        stringPreferencesKey("black_apps")

    val blackAppsFlow: Flow<List<AppInfo>> = setting(1)

    val preventEditTime =
        stringPreferencesKey("prevent_edit_time")

    val preventEditTimeFlow: Flow<LockCategory> = setting(2)


    val preventEditReservedLock =
        booleanPreferencesKey("prevent_edit_reserved_lock")

    /**
     * Emits true for every category except NONE, including the ONE_HOUR fallback that
     * SettingsCollector picks from the reserved-lock flag.
     */
    val preventEditFlow = preventEditTimeFlow.map { it != LockCategory.NONE }

    val emergencyDismissAvailableFlow: Flow<Boolean> = setting(3)

    /** The setting SettingsCollector reads for [kind]. */
    private fun <T> setting(kind: Int): Flow<T> = flow {
        // The cast lets SettingsCollector emit values of any type, so T is unchecked and must
        // match what the kind produces.
        context.dataStore.data.collect(SettingsCollector(this as FlowCollector<Any?>, this@AppSettings, kind))
    }

    /**
     * An action that is not a suspend (MutablePreferences) -> Unit fails this cast with a
     * ClassCastException before any write happens.
     */
    private suspend fun edit(action: Any) = context.dataStore.edit(action as suspend (MutablePreferences) -> Unit)

    /**
     * Picks one of two edit actions by the flag and passes both the settings instance.
     */
    suspend fun setEmergencyDismissAvailable(available: Boolean) =
        edit(if (available) EnableCacheEffect(this, null) else DisableCacheEffect(this, null))

    /** Stores the block list, one entry per package. */
    suspend fun saveBlackApps(apps: List<AppInfo>) = edit(DedupeAppInfoAction(this, apps, null))

    /** Empties the block list. */
    suspend fun saveAppInfo() = edit(SaveAppInfoAction(this, null))

    /** Empties the allowed (white) apps. */
    suspend fun saveSecondaryAppInfo() = edit(SaveSecondaryAppInfoAction(this, null))

    /** Stores the prevent-edit time. */
    suspend fun resetMode(category: LockCategory) = context.dataStore.edit { it[preventEditTime] = category.name }
}
