/*
 * Runs a bound service that keeps a full-screen Compose overlay above other apps and counts down a
 * PHONE-mode lock. onCreate injects the billing and preference objects, attaches the saved-state
 * registry and then watches the saved timer, turning any timer with time left into screenState and
 * a countdown. setupOverlay has to run before display, which adds or resizes the view kept in the
 * companion. resetAndStart and startCountdown share screenState and the companion's timer and
 * countdown job: the first zeroes and cancels them, and the second will not start once the
 * remaining time is zero.
 */
package pony.tothemoon.feature.timer

import android.content.Intent
import android.graphics.PixelFormat
import android.os.IBinder
import android.view.WindowManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import app.di.ComponentImpl
import app.billing2.BillingManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.injection.ServiceComponentProvider
import composelambda.RestartableLambda
import dagger.hilt.internal.GeneratedComponentManager
import lockscreen.CountdownCoroutine
import app.lockscreen.HideOverlayCoroutine
import lockscreen.LockScreenBinder
import app.lockscreen.LockScreenContent
import app.lockscreen.LockType
import app.lockscreen.WindowState
import lockscreen.TimerProgress
import app.lockscreen.LockScreenAction
import app.focus.SharedHelper
import app.guard.AppSettings
import app.guard.TimerPrefs
import app.model.serial.LockMode

class LockScreenService : LifecycleService(), SavedStateRegistryOwner, GeneratedComponentManager<Any> {

  @Volatile
  var componentManager: ServiceComponentProvider? = null
  var windowState: WindowState? = null
  lateinit var billing: BillingManager
  internal lateinit var appSettingPreference: AppSettings
  lateinit var timerPreference: TimerPrefs
  /**
   * Null until onCreate; its remaining time decides whether startCountdown launches.
   */
  var screenState: MutableState<TimerProgress?>? = null
  var binder: LockScreenBinder? = null
  val lock = Any()
  /**
   * Set by inject so the dependencies are fetched once per instance.
   */
  var injected = false
  val lifecycleController = SavedStateRegistryController.create(this)
  /**
   * Resolved on first use by windowManager, which casts the value to WindowManager.
   */
  val wm: Lazy<*> = lazy(LockScreenAction(this, 0))
  /**
   * Default-dispatcher scope with a SupervisorJob, so one failing child does not cancel the
   * others; built only on first access.
   */
  val dispatcher: Lazy<*> = lazy { CoroutineScope(SupervisorJob() + Dispatchers.Default) }

  /** The overlay's window: full screen over other apps, not taking the keys. */
  val layoutParams = WindowManager.LayoutParams(
    WindowManager.LayoutParams.MATCH_PARENT,
    WindowManager.LayoutParams.MATCH_PARENT,
    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
    PixelFormat.TRANSLUCENT,
  )

  /**
   * Creates the component provider once, even when several threads ask at the same time, and
   * returns its component.
   */
  override fun generatedComponent(): Any {
    if (componentManager == null) {
      synchronized(lock) {
        if (componentManager == null) {
          componentManager = ServiceComponentProvider(this)
        }
      }
    }
    return componentManager!!.generatedComponent()
  }

  // タイマーを停止し、残り時間をリセットしてからオーバーレイ処理を起動
  fun resetAndStart(request: LockType) {
    // The companion timer is cancelled only when a windowState exists; purge then removes the
    // cancelled tasks from the timer's queue.
    val controller = windowState
    if (controller != null) {
      timer?.cancel()
      timer?.purge()
      controller.cancel()
    }
    // Zeroing the progress makes a later startCountdown return early: TimerProgress(0.0f, 0L)
    // leaves 0 ms, which is <= 0.
    val progress = screenState
    if (progress != null) {
      countdown?.cancel()
      progress.value = TimerProgress(0.0f, 0L)
    }
    // Launched in lifecycleScope, so the overlay work stops if the service is destroyed.
    lifecycleScope.launch { HideOverlayCoroutine(this@LockScreenService, request).run() }
  }

  fun startCountdown() {
    // Before onCreate sets screenState, this check is skipped and the countdown launches anyway.
    val progress = screenState
    if (progress != null) {
      val value = progress.value
      // A null progress counts as 0 ms and also stops here, while 60000 ms left passes on.
      if ((value?.remainingMillis ?: 0L) <= 0L) return
    }
    lifecycleScope.launch { CountdownCoroutine(this@LockScreenService).run() }
  }

  val windowManager: WindowManager get() = wm.value as WindowManager

  fun setupOverlay() {
    // The lifecycle and saved-state owners are set before setContent because this view lives in a
    // window the service adds, with no activity to provide them.
    val view = SharedHelper(this)
    view.setViewTreeLifecycleOwner(this)
    view.setViewTreeSavedStateRegistryOwner(this)
    val content = LockScreenContent(this, 2)
    view.setContent(RestartableLambda(87897803, content, true))
    // Stored in the companion so display can find it; display does nothing until this has run.
    sharedHelper = view
  }

  /** Shows the overlay again at full size (after a white app shrank it), or adds it if it is gone. */
  fun display() {
    val view = sharedHelper ?: return
    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
    layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
    layoutParams.alpha = 1.0f
    // Adding a view that is already attached throws, so an attached view is only laid out again.
    if (view.isAttachedToWindow) windowManager.updateViewLayout(view, layoutParams)
    else windowManager.addView(view, layoutParams)
  }

  /**
   * Fetches the dependencies once and then calls super.onCreate, so it stands in for the
   * superclass call in onCreate; calling it again would repeat super.onCreate.
   */
  fun inject() {
    if (!injected) {
      injected = true
      val component = (generatedComponent() as ComponentImpl).component
      billing = component.billingManagerProvider.get() as BillingManager
      appSettingPreference = component.appSettingsProvider.get() as AppSettings
      timerPreference = component.timerPrefsProvider.get() as TimerPrefs
    }
    super.onCreate()
  }

  override val savedStateRegistry: SavedStateRegistry get() = lifecycleController.savedStateRegistry

  override fun onBind(intent: Intent): IBinder {
    // LifecycleService needs the super call to move its lifecycle; the new binder is also kept in
    // binder.
    super.onBind(intent)
    return LockScreenBinder(this).also { binder = it }
  }

  override fun onCreate() {
    inject()
    val controller = lifecycleController
    // The registry is attached before it is restored; null restores nothing saved.
    controller.performAttach()
    controller.performRestore(null)
    // Created before the collector starts, so the first timer found can be written into it.
    screenState = mutableStateOf(null)
    // A saved PHONE-mode timer with time left (a new timer, added time, a timer restored after
    // boot) is stored as the remaining time and counted down on the overlay.
    lifecycleScope.launch {
      timerPreference.timerInfoFlow.collect { info ->
        if (info != null && info.lockType == LockMode.PHONE && info.hasTimeLeft) {
          // Progress starts at 0.0 with the full remaining time, e.g. 90000 ms, which then passes
          // the check in startCountdown.
          screenState?.value = TimerProgress(0.0f, info.remainingMillis)
          startCountdown()
        }
      }
    }
  }

  /**
   * Companion fields are static, so every instance of the service shares them, and resetAndStart
   * and display reach them.
   */
  companion object {
    const val INITIAL_VALUE = 0

    /** The overlay view while it is set up. */
    @JvmField var sharedHelper: SharedHelper? = null

    /** The window-state check that runs every 100 ms while a lock is on. */
    @JvmField var timer: java.util.Timer? = null

    /** The one-second countdown of the running lock. */
    @JvmField var countdown: kotlinx.coroutines.Job? = null
  }
}
