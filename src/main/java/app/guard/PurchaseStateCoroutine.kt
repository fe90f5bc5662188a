/*
 * Returns the ad-removal flag from the first snapshot of the PurchasePrefs store, or false while
 * the key has never been written.
 */
package app.guard

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class PurchaseStateCoroutine(
    private val prefs: PurchasePrefs,
) {
    suspend fun run(coroutineScope: CoroutineScope): Boolean = with(prefs) {
        appContext.dataStore.data.map { preferences: Preferences ->
            return@map preferences[adRemovePurchasedKey] ?: false
        }.first()
    }
}
