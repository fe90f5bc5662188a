package app.alarm

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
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
        val timerPrefs = receiver.lockStore
        // Any timer still stored is reset before the lock's own timer is stored (the other way
        // round, the reset would clear the timer just started).
        timerPrefs.resetTimer()
        timerPrefs.startTimer(lock.timerInfo)
        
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
        
        // A one-time lock is removed, a lock without days is disabled (it would come back
        // tomorrow); removal wins. The removal runs on the repository dispatcher.
        if (lock.isOneTime) {
            val repo = receiver.repository
            withContext(repo.dispatcher) { repo.deleteLocks(listOf(lock.id)) }
        } else if (lock.isOnce) {
            val repo = receiver.repository
            val nonRepeating = lock.copy(isEnabled = false)
            repo.updateLock(nonRepeating)
        }
        
        // Runs last, after the fired lock has been removed or disabled.
        receiver.handleReservedLock()
    }
}
