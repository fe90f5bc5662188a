/*
 * Defines three NumericRange constants built once at class load, all sharing one DateHolder and
 * differing in their FieldSource and one numeric argument.
 */
package app.compose.state;

import format.FieldSource;
import format.NumericRange;

public abstract class DateRanges {

    public static final NumericRange startRange;
    public static final NumericRange endRange;
    public static final NumericRange todayRange;

    static {
        // The holder is created first and handed to all three ranges, so they share one instance
        // rather than each getting its own.
        DateHolder container = new DateHolder();

        FieldSource startSource = new FieldSource(StartField.INSTANCE);
        // startRange differs from the other two only in its source and its third argument, 18
        // instead of 59.
        startRange = new NumericRange(startSource, 0, 18, 0, container, 8);

        FieldSource endSource = new FieldSource(PostRequest.INSTANCE);
        endRange = new NumericRange(endSource, 0, 59, 0, container, 8);

        FieldSource todaySource = new FieldSource(TodayField.INSTANCE);
        todayRange = new NumericRange(todaySource, 0, 59, 0, container, 8);
    }

}
