package app.di

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.main.DisposableEffectAction
import app.ui.DeferredActionLambda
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
        binder.onAppClick = { app, _ -> DeferredActionLambda(23, app, activity).invoke() }
        // The running timer, kept after the service clears it, is what the finish route shows.
        activity.lifecycleScope.launch { binder.service.timerPreference.timerInfoFlow.collect { if (it != null) timerInfo = it.toString() } }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        activity.serviceBinder = null
    }
}
