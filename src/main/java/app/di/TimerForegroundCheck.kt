/*
 * Brings the app's task to the front, but only while the stored timer still has time left and its
 * lock type is PHONE. A missing timer or any other lock type does nothing.
 */
package app.di

import android.app.ActivityManager
import android.content.Context
import androidx.core.content.ContextCompat
import app.model.serial.LockMode
import kotlinx.coroutines.flow.first

class TimerForegroundCheck(private val screenOff: ScreenOffReceiver, private val context: Context) {
  suspend fun run() {
    val timerPreference =
      screenOff.lockRepository
    val timerInfo = timerPreference.timerInfoFlow.first()
    if (
      timerInfo == null
    ) return

    if (timerInfo.hasTimeLeft) {
      // While a phone lock runs, bring the app's task back to the front
      if (timerInfo.lockType == LockMode.PHONE) {
        // runCatching swallows any failure of the system call, so run does not throw from it.
        runCatching {
          // A null ActivityManager skips the call; the task id comes from screenOff.mode.
          ContextCompat.getSystemService(context, ActivityManager::class.java)?.moveTaskToFront(
            screenOff.mode
            , 0x00000002
          )
        }
      }
    }
  }

}
