package app.guard

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

internal class AppSettings(val context: Context) {
    /**
     * Each AppSettings has its own delegate for "app_setting"; two live instances would open that
     * file twice, which DataStore rejects.
     */
    val Context.dataStore: DataStore<Preferences> by preferencesDataStore("app_setting")

    val emergencyDismissAvailable =
        booleanPreferencesKey("emergency_dismiss_available")

    val whiteApps =
        stringPreferencesKey("white_apps")

    val whiteAppsFlow = LockedAppsFlowSource(context.dataStore.data, this, 0)

    val blackApps =
        stringPreferencesKey("black_apps")

    val blackAppsFlow = LockedAppsFlowSource(context.dataStore.data, this, 1)

    val preventEditTime =
        stringPreferencesKey("prevent_edit_time")

    val preventEditTimeFlow = LockedAppsFlowSource(context.dataStore.data, this, 2)


    val preventEditReservedLock =
        booleanPreferencesKey("prevent_edit_reserved_lock")

    /**
     * Emits true unless the category is NONE.
     */
    val preventEditFlow = SettingsFlow(preventEditTimeFlow, 0)
}
