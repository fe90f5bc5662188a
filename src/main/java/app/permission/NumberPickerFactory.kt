/*
 * Creates a NumberPicker in the LiquidCounterPicker theme and hands the same divisor to
 * ValueChangeListener, ScaledFormatter and the layout handler; onValueChanged is reached only
 * through that listener. The start position, scaledValue / divisor, is set at once only if the
 * picker is laid out with no layout pending. Otherwise
 * NumberPickerFactory_OnLayoutChangeActionHandler receives scaledValue and divisor.
 */
package app.permission

import android.content.Context
import android.view.ContextThemeWrapper
import android.widget.NumberPicker
import pony.tothemoon.R

class NumberPickerFactory(
    val maxValue: Int,
    val scaledValue: Int,
    val divisor: Int,
    val onValueChanged: (Int) -> Unit
) : (Context) -> NumberPicker {

    override fun invoke(context: Context): NumberPicker {
        val themedContext = ContextThemeWrapper(context, R.style.LiquidCounterPicker)
        val numberPicker = NumberPicker(themedContext)

        if (!numberPicker.isLaidOut || numberPicker.isLayoutRequested) {
            numberPicker.addOnLayoutChangeListener(NumberPickerFactory_OnLayoutChangeActionHandler(numberPicker, scaledValue, divisor))
        } else {
            // Integer division truncates, e.g. 155 / 10 gives 15; a divisor of 0 throws
            // ArithmeticException.
            val initialValue = scaledValue / divisor
            numberPicker.value = initialValue
        }
        numberPicker.maxValue = maxValue
        // FOCUS_BLOCK_DESCENDANTS
        numberPicker.descendantFocusability = 393216

        val listener = ValueChangeListener(divisor, onValueChanged)
        numberPicker.setOnValueChangedListener(listener)
        numberPicker.setFormatter(ScaledFormatter(divisor))

        return numberPicker
    }

}
