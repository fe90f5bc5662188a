/*
 * Adapts the TimePicker change callback to a two-argument function, boxing the hour and minute and
 * dropping the view.
 */
package onboarding;

import android.widget.TimePicker;

import kotlin.jvm.functions.Function2;

public final class TimeChangeListener implements android.widget.TimePicker.OnTimeChangedListener {
    public final Function2<Object, Object, Object> onTimeChanged;

    public TimeChangeListener(Function2<Object, Object, Object> onTimeChanged_p) {
        this.onTimeChanged = onTimeChanged_p;
    }

    @Override
    public final void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        // TimePicker reports the hour of day from 0 to 23, so 2 PM arrives as 14.
        Integer hour = hourOfDay;
        Integer minute_2 = minute;
        this.onTimeChanged.invoke(hour, minute_2);
    }
}
