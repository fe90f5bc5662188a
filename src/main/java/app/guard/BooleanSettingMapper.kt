/*
 * Reads one boolean from each Preferences snapshot and forwards it: kind 0 reads
 * adRemovePurchasedKey, any other kind reads whiteAppsAvailableKey, and a missing key emits false.
 */
package app.guard

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class BooleanSettingMapper(private val collector: FlowCollector<Any?>, private val prefs: PurchasePrefs, private val kind: Int) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0-> {

                collector.emit((value as Preferences)[prefs.adRemovePurchasedKey] ?: false)

            }
            else -> {

                collector.emit((value as Preferences)[prefs.whiteAppsAvailableKey] ?: false)

            }
        }

    }
}
