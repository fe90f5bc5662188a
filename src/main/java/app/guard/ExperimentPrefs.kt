/*
 * Exposes the stored onboarding_purchase experiment switch from the store named experiment, as a
 * flow of its value.
 */
package app.guard

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.map

class ExperimentPrefs(
    val appContext: Context
) {
    val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "experiment",
    )

    val onboardingPurchaseKey = booleanPreferencesKey("onboarding_purchase")
    /**
     * Emits again on every change to this store, and emits null while the key has never been
     * written.
     */
    val experiments = appContext.dataStore.data.map {
        it[onboardingPurchaseKey]
    }
}
