/*
 * Runs after boot: it wakes the screen, waits for the receiver to be ready, opens MainActivity in
 * a new task, and then logs a BOOT_COMPLETED analytics event. The event records whether the stored
 * timer still has time left. receiver.preferences is read with !!, so it must be set once
 * waitUntilReady returns, or run throws.
 */
package app.di

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import app.main.wakeScreen
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import kotlinx.coroutines.flow.first
import pony.tothemoon.focusguard.BootReceiver
import pony.tothemoon.focusguard.MainActivity

class BootCompletedHandler(private val context: Context, private val receiver: BootReceiver) {
  suspend fun run() {
    wakeScreen(context)
    receiver.waitUntilReady(context, 300L)
    Intent(context, MainActivity::class.java).apply {
      // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
      flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }.let {
      // On API 29 and above the launch is sent through an immutable PendingIntent; below that,
      // startActivity is called directly.
      if (Build.VERSION.SDK_INT >= 29) {
        PendingIntent.getActivity(
          context,
          0,
          it,
          PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        ).send()
      }
      else {
        context.startActivity(it)
      }
    }

    // A null timer and a timer with no time left both give false. The value is stored in the
    // bundle as the string "true" or "false".
    val isTimerRunning = receiver.preferences!!.timerInfoFlow.first()?.hasTimeLeft == true
    val params = arrayOf("is_timer_running" to isTimerRunning)
    val analytics = Firebase.analytics
    val bundle = Bundle()
    params.forEach { (key, value) -> bundle.putString(key, value.toString()) }
    analytics.logEvent("BOOT_COMPLETED", bundle)
  }

}
