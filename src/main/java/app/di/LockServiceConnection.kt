package app.di

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import app.main.DisposableEffectAction
import lockscreen.LockScreenBinder
import pony.tothemoon.focusguard.MainActivity

/**
 * The main activity's connection to the lock-screen service: keeps the binder on the activity and
 * hands the service's unlock on to the activity's lock-exit handler.
 */
class LockServiceConnection(val activity: MainActivity) : ServiceConnection {
    /** The finished timer as the lock_finish route's argument, when the service gave one. */
    var timerInfo: String? = null

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        val binder = service as? LockScreenBinder ?: return
        activity.serviceBinder = binder
        binder.onUnlock = { exit -> DisposableEffectAction(6, activity, this).invoke(exit) }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        activity.serviceBinder = null
    }
}
