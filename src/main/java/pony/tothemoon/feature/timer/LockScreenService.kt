package pony.tothemoon.feature.timer

import android.content.Intent
import android.os.IBinder
import android.support.v4.media.session.a_2
import android.view.WindowManager
import androidx.appcompat.widget.t_2
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.T_2
import app.ServiceComponent
import base.LazyRef
import app.billing2.BillingManager
import com.facebook.appevents.j_2
import common.DispatcherFactory
import app.injection.ServiceComponentProvider
import composelambda.RestartableLambda
import coroutines.launchCoroutine
import dagger.hilt.internal.GeneratedComponentManager
import lockscreen.CountdownCoroutine
import app.lockscreen.HideOverlayCoroutine
import lockscreen.LockScreenBinder
import app.lockscreen.LockScreenContent
import lockscreen.StopRequest
import lockscreen.TimerController
import lockscreen.TimerProgress
import lockscreen.WindowManagerInitializer
import app.focus.SharedHelper
import savedstate.StateRegistryOwner
import app.guard.AppSettings
import app.guard.TimerPrefs
import app.ui.shared.SharedUtils
import state.PromptState

/**
 * Bound, lifecycle-aware service that hosts the lock-screen overlay. Its coroutines run in its own
 * lifecycle scope and stop when the service is destroyed.
 */
class LockScreenService : LifecycleService(), StateRegistryOwner, GeneratedComponentManager<Any> {

  @Volatile
  var componentManager: ServiceComponentProvider? = null
  var stopTimer: TimerController? = null
  var blockRepository: BillingManager? = null
  var prefs: AppSettings? = null
  var repository: TimerPrefs? = null
  var remainingTime: PromptState? = null
  var binder: LockScreenBinder? = null
  val lock = Any()
  var injected = false
  val lifecycleController = PromptState(this)
  val wm: LazyRef<*> = j_2.I(WindowManagerInitializer(this, 0))
  val dispatcher: LazyRef<*> = j_2.I(DispatcherFactory(5))

  /**
   * Double-checked locking. The volatile field lets the unlocked check see a provider built on
   * another thread, so only one is ever created.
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
  fun resetAndStart(request: StopRequest?) {
    // Timer cancellation runs only once a controller has been set.
    val controller = stopTimer
    if (controller != null) {
      j_2.d?.cancel()
      j_2.d?.purge()
      controller.cancelTimer()
    }
    // Progress is reset to 0 ms, so a later startCountdown returns early until a new remaining
    // time is stored.
    val progress = remainingTime
    if (progress != null) {
      a_2.a_4?.cancel()
      (progress.state as ParcelableSnapshotMutableState<Any?>).value = TimerProgress(0.0f, 0L)
    }
    // Launched after the reset, so the overlay coroutine always sees zeroed progress.
    launchCoroutine(T_2.h(this), null, null, HideOverlayCoroutine(this, request, null), 3)
  }

  fun startCountdown() {
    // Before onCreate sets remainingTime, this check is skipped and the countdown launches anyway.
    val progress = remainingTime
    if (progress != null) {
      val value = (progress.state as ParcelableSnapshotMutableState<*>).value as TimerProgress?
      if ((value?.remainingMillis ?: 0L) <= 0L) return
    }
    launchCoroutine(T_2.h(this), null, null, CountdownCoroutine(this, null), 3)
  }

  fun getWindowManager(): WindowManager = wm.value as WindowManager

  fun setupOverlay() {
    val view = SharedHelper(this)
    T_2.k(view, this)
    SharedUtils.setStateRegistryOwner(view, this)
    val content = LockScreenContent(this, 2)
    view.setContent(RestartableLambda(87897803, content, true))
    SharedUtils.sharedHelper = view
  }

  /**
   * This runs super.onCreate, which onCreate does not call itself. The flag only stops the
   * dependencies being fetched twice.
   */
  fun inject() {
    if (!injected) {
      injected = true
      val component = (generatedComponent() as ServiceComponent).appComponent
      blockRepository = component.billingManagerProvider.get() as BillingManager
      prefs = component.appSettingsProvider.get() as AppSettings
      repository = component.timerPrefsProvider.get() as TimerPrefs
    }
    super.onCreate()
  }

  override fun stateRegistry(): t_2 = lifecycleController.registry as t_2

  override fun onBind(intent: Intent): IBinder {
    super.onBind(intent)
    return LockScreenBinder(this).also { binder = it }
  }

  /**
   * super.onCreate runs inside inject before the controller is attached and restored.
   */
  override fun onCreate() {
    inject()
    val controller = lifecycleController
    controller.attach()
    controller.restore(null)
    remainingTime = PromptState(6)
  }

  companion object {
    const val INITIAL_VALUE = 0
  }
}
