/*
 * Turns each Preferences snapshot from the AppSettings store into one typed value and forwards it,
 * with kind choosing which keys to read. App lists are JSON strings decoded with
 * kotlinx.serialization, the lock category is an enum name with a fallback to a boolean flag, and
 * missing keys yield an empty list, NONE or false.
 */
package app.guard

import androidx.datastore.preferences.core.Preferences
import app.model.serial.LockCategory
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import pony.tothemoon.core.model.AppInfo

internal class SettingsCollector(private val collector: FlowCollector<Any?>, private val settings: AppSettings, private val kind: Int) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        value as Preferences
        when (kind) {
            0 -> {

                // The nullable serializer turns a stored JSON null into an empty list. distinctBy
                // keeps the first entry per packageName, so [a(x), b(x), c(y)] emits [a, c].
                // Malformed JSON throws, which ends the flow.
                collector.emit(value[settings.whiteApps]?.let { Json.decodeFromString(ListSerializer(AppInfo.serializer()).nullable, it)?.distinctBy { it.packageName } } ?: emptyList<AppInfo>())

            }
            1 -> {

                // Same decoding as the white list: a missing key gives an empty list and duplicate
                // packages are dropped.
                collector.emit(value[settings.blackApps]?.let { Json.decodeFromString(ListSerializer(AppInfo.serializer()).nullable, it)?.distinctBy { it.packageName } } ?: emptyList<AppInfo>())

            }
            2 -> {

                // Without a stored edit time, the reserved-lock flag decides the category
                collector.emit(value[settings.preventEditTime]?.let { LockCategory.valueOf(it) } ?: when (value[settings.preventEditReservedLock]) {
                    // A stored name wins over the flag, and valueOf throws
                    // IllegalArgumentException for a name not in LockCategory.
                    false -> LockCategory.NONE
                    true -> LockCategory.ONE_HOUR
                    null -> LockCategory.NONE
                })

            }
            else -> {

                // A missing flag counts as false.
                collector.emit(value[settings.emergencyDismissAvailable] ?: false)

            }
        }

    }
}
