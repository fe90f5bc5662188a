package app.main

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.applock.StartAppLockCoroutine
import app.applock.StopAppLockCoroutine
import app.apppicker.TimerViewModel
import app.di.ScreenViewModels
import kotlinx.coroutines.CoroutineScope
import pony.tothemoon.R
import pony.tothemoon.core.model.TimerInfo
import runtime.UiComposer

/** Helpers of the main screen. */
object MainUtils {
    /** Opens the system prompt that exempts this app from battery optimisation. */
    @JvmStatic
    @SuppressLint("BatteryLife")
    fun launchIgnoreBatteryOptimization(context: Context) {
        context.startActivity(
            Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + context.packageName))
        )
    }

    /**
     * The running app lock: starts AppLockService and the countdown for [timer] once, and when the
     * countdown is over runs [onUnlock] and stops the service.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun AppLockScreen(timer: TimerInfo, onUnlock: () -> Any?, modifier: Any?, composer: UiComposer, changed: Int) {
        composer.startRestartGroup(-1311853431)
        val activity = composer.host.context as Activity
        val viewModel = ScreenViewModels.get(composer, TimerViewModel::class.java, 1)
        composer.launchedEffect(timer, StartAppLockCoroutine(timer, activity, viewModel, null) as suspend CoroutineScope.() -> Unit)
        val state = viewModel.state.value
        composer.launchedEffect(state, StopAppLockCoroutine(state, onUnlock, activity, null) as suspend CoroutineScope.() -> Unit)
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(null) else composer.useNode()
        composer.emitText(activity.getString(R.string.app_lock_running), null)
        // The countdown: the remaining time is read again each second.
        val tick = composer.remember(-1311853432) { androidx.compose.runtime.mutableLongStateOf(0L) }
        composer.launchedEffect(timer) { while (true) { kotlinx.coroutines.delay(1000); tick.longValue++ } }
        tick.longValue
        val seconds = timer.remainingMillis / 1000
        composer.emitText(activity.getString(R.string.app_lock_remaining, seconds / 60, seconds % 60), null)
        composer.end(true)
        composer.endRestartGroup()
    }
}
