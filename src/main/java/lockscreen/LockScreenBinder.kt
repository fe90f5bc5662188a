package lockscreen

import android.os.Binder
import app.lockscreen.LockAppSource
import app.lockscreen.LockType
import pony.tothemoon.feature.timer.LockScreenService

/** What a client bound to the lock-screen service gets: the service and the unlock callback. */
class LockScreenBinder(val service: LockScreenService) : Binder() {
    /** Called with the reason when the lock screen is taken down. */
    var onUnlock: ((LockType) -> Unit)? = null

    /** Called when the lock screen's close button is pressed. */
    var onClose: (() -> Unit)? = null

    /** Opens an app from the lock screen (phone, SMS or a white app); the flag is a running lock. */
    var onAppClick: ((LockAppSource, Boolean) -> Unit)? = null
}
