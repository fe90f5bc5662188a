package pony.tothemoon.focusguard

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.di.AppComponent
import app.di.BootCompletedHandler
import app.BootReceiverEntryPoint
import base.LazyRef
import checks.DeviceState
import com.facebook.appevents.j_2
import common.DispatcherFactory
import coroutines.AppScope
import coroutines.delayFor
import coroutines.launchCoroutine
import entrypoints.EntryPointLookup
import app.guard.TimerPrefs

class BootReceiver : BroadcastReceiver() {

  var preferences: TimerPrefs? = null

  @Volatile
  var injected = false
  val lock = Any()
  val scope: LazyRef<*> = j_2.I(DispatcherFactory(12))

  /**
   * Double-checked with a volatile flag that is written last, so a thread that sees it true also
   * sees preferences set.
   */
  fun ensureInjected(context: Context, intent: Intent) {
    if (!injected) {
      synchronized(lock) {
        if (!injected) {
          val entryPoint = EntryPointLookup.getHiltEntryPoint(context) as BootReceiverEntryPoint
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
    while (!DeviceState.isReady(context)) {
      delayFor(timeLimit)
    }
  }

  override fun onReceive(context: Context, intent: Intent) {
    // Injection comes first so preferences is set before the handler, which is given this
    // receiver, is launched.
    ensureInjected(context, intent)

    launchCoroutine(scope.value as AppScope, null, null, BootCompletedHandler(context, this, null), 3)
  }

  companion object {
    const val INITIAL_VALUE = 0
  }
}
