/*
 * Builds a themed TimePicker that follows the system 24-hour setting, starts at the given hour and
 * minute, and reports changes through TimeChangeListener.
 */
package onboarding

import android.content.Context
import android.text.format.DateFormat
import android.view.ContextThemeWrapper
import android.widget.TimePicker

class TimePickerFactory(
    private val hour: Int,
    private val minute: Int,
    private val onTimeChanged: (Any?, Any?) -> Any?
) : (Context) -> TimePicker {
    override fun invoke(context: Context): TimePicker {
        return TimePicker(ContextThemeWrapper(context, 2131951982), null, 2131951982).apply {
            setIs24HourView(DateFormat.is24HourFormat(context))
            isSaveEnabled = true
            isSaveFromParentEnabled = false
        }.also { picker ->
            picker.hour = hour
            picker.minute = minute
            picker.setOnTimeChangedListener(TimeChangeListener(onTimeChanged))
        }
    }
}
