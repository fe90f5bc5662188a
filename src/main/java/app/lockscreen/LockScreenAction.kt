/*
 * Wraps three service actions as no-argument callbacks chosen by kind. Kind 0 fetches the window
 * manager, and kind 1 calls the binder's close callback if present. Any other kind restarts the
 * lock with LockType.EMERGENCY.
 */
package app.lockscreen

import android.content.Context
import android.view.WindowManager
import pony.tothemoon.feature.timer.LockScreenService

class LockScreenAction(private val service: LockScreenService, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> service.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        1 -> {
            this.service.binder?.onClose?.invoke()
            Unit
        }
        else -> {
            this.service.resetAndStart(LockType.EMERGENCY)
            Unit
        }
    }
}
