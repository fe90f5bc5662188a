package lockscreen

import android.os.Binder
import app.lockscreen.LockType
import pony.tothemoon.feature.timer.LockScreenService

/** What a client bound to the lock-screen service gets: the service and the unlock callback. */
class LockScreenBinder(val service: LockScreenService) : Binder() {
    /** Called with the reason when the lock screen is taken down. */
    var onUnlock: ((LockType) -> Unit)? = null
}
