/*
 * Turns NumberPicker changes into scaled values for a Kotlin callback. Each time the value
 * changes, the new value is multiplied by multiplier and passed to callback boxed as an Integer,
 * and oldVal is ignored.
 */
package app.permission;

import android.widget.NumberPicker;
import kotlin.jvm.functions.Function1;

public final class ValueChangeListener implements NumberPicker.OnValueChangeListener {

    public final Function1 callback;
    public final int multiplier;

    /** Stores the scale multiplier and callback; invokes on every change. */
    public ValueChangeListener(int multiplier, Function1 callback) {
        this.callback = callback;
        this.multiplier = multiplier;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // For example, newVal 3 with multiplier 15 passes 45. The int product wraps around with no
        // error if it goes past Integer.MAX_VALUE.
        Integer scaled = newVal * this.multiplier;
        callback.invoke(scaled);
    }
}
