/*
 * Keeps purchase state in the store named billing. One boolean covers the lifetime ad removal and
 * one covers the subscription. Suspending calls write them, and blocking getters read them.
 */
package app.guard

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

class PurchasePrefs(
    val appContext: Context
) {
    val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "billing",
    )

    val adRemovePurchasedKey = booleanPreferencesKey("is_ad_remove_purchased")
    val whiteAppsAvailableKey = booleanPreferencesKey("is_white_apps_available")

    /**
     * runBlocking holds the calling thread until the store yields its first snapshot.
     */
    val isAdRemovePurchased: Boolean get() = runBlocking { PurchaseStateCoroutine(this@PurchasePrefs).run(this) }

    // The subscription unlocks the allowed (white) apps.
    val isSubscriptionPurchased: Boolean get() = runBlocking {
        // first() keeps only the first emitted value, and the cast throws unless that value is a
        // Boolean.
        flow<Any?> { appContext.dataStore.data.collect(BooleanSettingMapper(this, this@PurchasePrefs, 1)) }.first() as Boolean
    }

    suspend fun saveLifetimePurchase() {
        appContext.dataStore.edit { it[adRemovePurchasedKey] = true }
    }

    suspend fun saveSubscriptionPurchase() {
        appContext.dataStore.edit { it[whiteAppsAvailableKey] = true }
    }

    /**
     * Resets only the ad-removal flag. The subscription flag keeps its stored value.
     */
    suspend fun saveCanceledPurchase() {
        appContext.dataStore.edit { it[adRemovePurchasedKey] = false }
    }

    /**
     * Both flags change in a single edit, so no reader sees one reset without the other.
     */
    suspend fun clearPremium() {
        appContext.dataStore.edit {
            it[adRemovePurchasedKey] = false
            it[whiteAppsAvailableKey] = false
        }
    }
}
