package app.permission

import androidx.compose.runtime.MutableIntState as IntState
import V.X_2
import app.model.serial.PresetGroups

/**
 * A change of the days dialog's selection (PermissionScreenContent v1): [id] 1 and 2 switch the
 * weekdays and the weekend on or off (the new state), 3 adds a day, 4 removes one.
 */
class SelectionUpdate(private val selection: X_2<*>, private val id: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        val days = selection.value as Set<Any?>
        (selection as X_2<Any?>).value = when (id) {
            1 -> if (value as Boolean) days + PresetGroups.primary else days - PresetGroups.primary
            2 -> if (value as Boolean) days + PresetGroups.secondary else days - PresetGroups.secondary
            3 -> days + value
            else -> days - value
        }
    }
}

/** An interval chip (PermissionScreenContent v0): the interval becomes [option]. */
class SelectIntervalAction(private val option: Int, private val interval: IntState) : () -> Unit {
    override fun invoke() {
        interval.intValue = option
    }
}

/** The interval picker's confirm: [onConfirm] gets the interval, then the dialog closes. */
class ConfirmIntervalAction(
    private val onConfirm: Function1<*, *>, private val onDismiss: Function0<*>, private val interval: IntState, private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onConfirm as (Any?) -> Any?)(interval.intValue)
        onDismiss()
    }
}
