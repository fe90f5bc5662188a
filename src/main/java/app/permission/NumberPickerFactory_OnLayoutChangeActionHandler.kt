package app.permission

import android.view.View
import android.widget.NumberPicker

/**
 * Sets a wheel's first value once it is laid out (NumberPickerFactory): the scaled value divided by
 * [divisor], as the factory does for a wheel already laid out; then it stops listening.
 */
class NumberPickerFactory_OnLayoutChangeActionHandler(
    private val numberPicker: NumberPicker,
    private val scaledValue: Int,
    private val divisor: Int,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(view: View, l: Int, t: Int, r: Int, b: Int, oldL: Int, oldT: Int, oldR: Int, oldB: Int) {
        view.removeOnLayoutChangeListener(this)
        numberPicker.value = scaledValue / divisor
    }
}
