package app.permission;

import android.widget.NumberPicker;

public final class ScaledFormatter implements NumberPicker.Formatter {

    public final int multiplier;

    /** Stores the scale factor applied when formatting picker values. */
    public ScaledFormatter(int multiplier) {
        this.multiplier = multiplier;
    }

    @Override
    public String format(int value) {
        // Shows the scaled value, e.g. 4 with multiplier 15 shows "60"; this is the same product
        // ValueChangeListener reports for the same multiplier.
        return String.valueOf(value * this.multiplier);
    }
}
