package app.alarm

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import app.data.LockCleanupCoroutine
import kotlinx.coroutines.withContext
import pony.tothemoon.core.alarm.AlarmReceiver
import pony.tothemoon.core.model.ReservedLock

class AlarmFireCoroutine(
    private val receiver: AlarmReceiver,
    private val lock: ReservedLock,
    private val context: Context,
    private val intent: Intent
) {
    suspend fun invokeSuspend() {
        val timerPrefs = receiver.timerPreference
        timerPrefs.startTimer(lock.toTimerInfo())
        timerPrefs.resetTimer()
        
        val sdkInt = Build.VERSION.SDK_INT
        
        // From API 29 Android restricts activity starts from the background, so the launch goes
        // through a PendingIntent. FLAG_IMMUTABLE is required on newer targets.
        if (sdkInt >= 29) {
            val pi = PendingIntent.getActivity(
                context, 0, intent, 
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            pi.send()
        } else {
            context.startActivity(intent)
        }
        
        // removeAfterFire wins over disableAfterFire; the removal runs on the repository
        // dispatcher.
        if (lock.removeAfterFire) {
            val repo = receiver.repository
            val rescheduled = LockCleanupCoroutine(repo, lock.id)
            withContext(repo.dispatcher) { rescheduled.invokeSuspend() }
        } else if (lock.disableAfterFire) {
            val repo = receiver.repository
            val nonRepeating = lock.copy(isEnabled = false)
            repo.updateLock(nonRepeating)
        }
        
        // Runs last, after the fired lock has been removed or disabled.
        AlarmReceiver.handleReservedLock(receiver)
    }
}
