package app.di

import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import kotlinx.coroutines.flow.first

class CheckMissedScheduleJob(private val viewModel: MainViewModel) {
  suspend fun run() {
    viewModel.apply {
      // Strictly earlier than now counts as missed, so a time equal to the current millisecond
      // does not.
      val scheduledLockTime = timerPreference.scheduledLockTime()
      // A reserved lock time that already passed counts as missed
      if (
        scheduledLockTime != null && scheduledLockTime.takeIf { it < System.currentTimeMillis() } != null
      ) {
        val analytics = Firebase.analytics
        val bundle = Bundle()
        analytics.logEvent("MISSED_SCHEDULE_LOCK", bundle)
        missedScheduleLock.value = true
      }
      // The stored timer is reset whether or not a lock was missed, unless it still has time
      // left: a running lock goes on (onStart resumes its countdown, as after a reboot).
      if (timerPreference.timerInfoFlow.first()?.hasTimeLeft != true) timerPreference.resetTimer()
    }
  }
}
