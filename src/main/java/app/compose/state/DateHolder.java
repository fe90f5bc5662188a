/*
 * Wraps one FieldSource over DateField, created in the constructor and never reassigned.
 */
package app.compose.state;

import format.FieldSource;

public final class DateHolder {

    public final FieldSource dateRange;

    public DateHolder() {
        this.dateRange = new FieldSource(DateField.INSTANCE);
    }

}
