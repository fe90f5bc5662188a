/*
 * Defines calendar field ranges once at class load: an UnboundedRange for the year, and
 * NumericRanges built with 1 and 12, 1 and 31, and 1 and 7 for hour, day and weekday.
 */
package app.compose.state;

import format.FieldSource;
import format.NumericRange;
import format.UnboundedRange;

public abstract class TimeRanges {

    public static final UnboundedRange yearRange;
    public static final NumericRange hourRange;
    public static final NumericRange dayRange;
    public static final NumericRange weekdayRange;

    static {
        // Only the year uses UnboundedRange, which takes a null and 14 instead of two numeric
        // arguments.
        yearRange = new UnboundedRange(new FieldSource(YearField.INSTANCE), null, 14);
        hourRange = new NumericRange(new FieldSource(HourField.INSTANCE), 1, 12, null, null, 56);
        dayRange = new NumericRange(new FieldSource(DayField.INSTANCE), 1, 31, null, null, 56);
        weekdayRange = new NumericRange(new FieldSource(WeekdayField.INSTANCE), 1, 7, null, null, 56);
    }

}
