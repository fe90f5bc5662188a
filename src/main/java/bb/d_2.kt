package bb

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import app.ui.helpers.TimePickers
import java.util.Calendar

/**
 * The time picker's wheel change (R8's name): kind 0 sets the hour, 1 the minute, into [changed],
 * and the lock's length becomes the time from now until the picked hour and minute.
 */
class d_2(
    val calendar: Calendar, val changed: MutableIntState, val other: MutableIntState, val duration: MutableLongState, val kind: Int,
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        changed.intValue = value
        val hour = if (kind == 0) value else other.intValue
        val minute = if (kind == 0) other.intValue else value
        calendar.timeInMillis = System.currentTimeMillis()
        duration.longValue = TimePickers.millisUntilTime(calendar, hour, minute)
    }
}
