/*
 * Wraps a downstream collector and maps each incoming value by kind before forwarding it.
 * SettingsFlow builds these with kinds 0, 1, 2, 4 and 5, casting each value to the type that kind
 * expects, so a mismatched upstream fails with ClassCastException.
 */
package app.guard

import app.model.serial.LockCategory
import app.sort.ItemComparator
import kotlinx.coroutines.flow.FlowCollector
import pony.tothemoon.core.model.ReservedLock
import java.util.Locale

internal class SettingFlowMapper(private val collector: FlowCollector<Any?>, private val kind: Int) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0-> {

                collector.emit(value as LockCategory != LockCategory.NONE)

            }
            1-> {

                // Locale equality compares language, country and variant, so only ko_KR qualifies;
                // a plain "ko" locale emits false.
                collector.emit(value as AbGroup == AbGroup.VARIANT && Locale.getDefault() == Locale.KOREA)

            }
            2-> {

                // Unwraps a DataStore state into its current value
                when (val state = value as L1.i0_2) {
                    is L1.b0_2 -> throw state.b
                    is L1.d_2 -> collector.emit(state.b)
                    is L1.Z_2, is L1.j0_2 -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    else -> throw NoWhenBranchMatchedException()
                }

            }
            3-> {

                // sortedWith returns a new list, so the upstream list is left in its original
                // order.
                collector.emit((value as List<*>).sortedWith(ItemComparator(5)))

            }
            4-> {

                // Emits true whenever a reserved lock is present, false for null.
                collector.emit((value as ReservedLock?) != null)

            }
            else -> {

                // True only for false in a non-Korea locale; false under ko_KR emits false.
                collector.emit(value as Boolean == false && Locale.getDefault() != Locale.KOREA)

            }
        }

    }
}
