/*
 * When boot completes, fetches TimerPrefs once from the Hilt entry point and then runs
 * BootCompletedHandler on an IO scope while the broadcast is held open. The broadcast is finished
 * when the handler's job completes.
 */
package pony.tothemoon.focusguard

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.di.AppComponent
import app.di.BootCompletedHandler
import app.di.GuardEntryPoint
import checks.DeviceState
import dagger.hilt.EntryPoints
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.guard.TimerPrefs

class BootReceiver : BroadcastReceiver() {

  var preferences: TimerPrefs? = null

  @Volatile
  var injected = false
  val lock = Any()
  /**
   * Created on first use; the SupervisorJob keeps one failed handler from cancelling the scope.
   */
  val scope: Lazy<CoroutineScope> = lazy { CoroutineScope(SupervisorJob() + Dispatchers.IO) }

  fun ensureInjected(context: Context, intent: Intent) {
    if (!injected) {
      synchronized(lock) {
        // preferences is assigned before injected is set, so a thread that sees true also sees the
        // preferences.
        if (!injected) {
          val entryPoint = EntryPoints.get(context.applicationContext, GuardEntryPoint::class.java)
          preferences = (entryPoint as AppComponent).timerPrefsProvider.get() as TimerPrefs
          injected = true
        }
      }
    }
  }

  // 準備が整うまで一定間隔で待機する
  suspend fun waitUntilReady(
    context: Context,
    timeLimit: Long,
  ) {
    // Readiness is checked first, so a ready device never waits; timeLimit is the pause between
    // checks, and the loop has no overall cap.
    while (!DeviceState.isReady(context)) {
      delay(timeLimit)
    }
  }

  override fun onReceive(context: Context, intent: Intent) {
    ensureInjected(context, intent)

    // The broadcast is held (goAsync) until the handler ends, so the process is kept for it.
    val pending = goAsync()
    // invokeOnCompletion runs on success, failure or cancellation, so finish is called in every
    // case.
    scope.value.launch { BootCompletedHandler(context, this@BootReceiver).run() }.invokeOnCompletion { pending.finish() }
  }

  companion object {
    const val INITIAL_VALUE = 0
  }
}
