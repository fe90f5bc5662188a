/*
 * Composes the animated time picker for a fixed hour and minute. It hands the picker a remembered
 * PickerCallback in mode 0, which writes the formatted time to visibleState and then forwards the
 * pair to onTimeChanged.
 */
package onboarding

import runtime.Slots
import runtime.UiComposer
import androidx.compose.runtime.MutableState

class AnimatedTimePicker(
    private val hour: Int,
    private val minute: Int,
    private val onTimeChanged: (Any?, Any?) -> Any?,
    private val visibleState: MutableState<Any?>
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as UiComposer
        composer.startGroup(-557984535)
        val callback = onTimeChanged
        val triggerUpdate = composer.changed(callback)
        var remembered = composer.rememberedValue()
        // The callback is rebuilt only when onTimeChanged changes or the slot is still empty;
        // visibleState is not checked as a key.
        if (triggerUpdate || remembered === Slots.EMPTY) {
            remembered = PickerCallback(0, callback, visibleState)
            composer.updateRememberedValue(remembered)
        }
        val updateAction = remembered as (Any?, Any?) -> Any?
        composer.endGroup(false)
        com.facebook.appevents.j_2.d(hour, minute, updateAction, composer, 0)
        return Unit
    }
}
