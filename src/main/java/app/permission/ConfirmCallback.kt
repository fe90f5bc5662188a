package app.permission

import app.timeroption.TimerOption
import pony.tothemoon.core.model.TimerInfo

/** Kind 8: the try screen's confirm: closes the dialog and starts the one-minute preview of the chosen option. */
class ConfirmCallback(val onStartTimer: (Any?) -> Any?, val selected: V.X_2<*>, val showDialog: V.X_2<Any?>, val kind: Int) : () -> Unit {
    override fun invoke() {
        showDialog.value = false
        onStartTimer(TimerInfo(minute = 1, isPreview = true, lockType = (selected.value as TimerOption).lockType))
    }
}
