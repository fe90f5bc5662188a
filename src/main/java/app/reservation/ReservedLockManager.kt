package app.reservation

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.guard.TimerPrefs
import pony.tothemoon.core.model.ReservedLock

/**
 * Sets and cancels the exact alarms of a reserved lock, which AlarmReceiver handles:
 * `<package>.ALARM_ALERT` at the start, `.REMINDER` [REMINDER_LEAD_MILLIS] before it (when the lock
 * has a reminder) and `.REACTIVATE` at the end of a postponed occurrence. Each carries the lock as
 * the `reservedLock` extra.
 */
class ReservedLockManager(val context: Context, val timerPrefs: TimerPrefs) {
    private val alarmManager = context.getSystemService(AlarmManager::class.java)!!

    private fun pendingIntent(lock: ReservedLock, action: String, flags: Int): PendingIntent? {
        val intent = Intent(context.packageName + action)
            .setComponent(ComponentName(context, "pony.tothemoon.core.alarm.AlarmReceiver"))
            .putExtra("reservedLock", lock)
        // One request code per lock and action, so the alarms of different locks stay apart.
        val requestCode = lock.id * ACTIONS.size + ACTIONS.indexOf(action)
        return PendingIntent.getBroadcast(context, requestCode, intent, flags or PendingIntent.FLAG_IMMUTABLE)
    }

    private fun setAlarm(lock: ReservedLock, action: String, atMillis: Long) {
        val operation = pendingIntent(lock, action, PendingIntent.FLAG_UPDATE_CURRENT)!!
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, atMillis, operation)
    }

    /** Sets the alarms of an enabled lock for its next start, or cancels those of a disabled one. */
    suspend fun applyLock(lock: ReservedLock) {
        cancelAlarms(lock)
        if (!lock.isEnabled) return
        val startMillis = lock.nextTriggerMillis
        setAlarm(lock, ALARM_ALERT, startMillis)
        if (lock.hasReminder && startMillis - REMINDER_LEAD_MILLIS > System.currentTimeMillis()) {
            setAlarm(lock, REMINDER, startMillis - REMINDER_LEAD_MILLIS)
        }
        timerPrefs.setNextLockTime(startMillis)
    }

    /**
     * At launch (ReleaseReservedLockJob): the next lock's alarms are released and set again from
     * now, so an occurrence whose alarms a stopped app lost comes back; nothing stays cancelled.
     */
    suspend fun removePermit(lock: ReservedLock) = applyLock(lock)

    /** Cancels the lock's start and reminder alarms. */
    fun cancelAlarms(lock: ReservedLock) {
        for (action in listOf(ALARM_ALERT, REMINDER)) {
            pendingIntent(lock, action, PendingIntent.FLAG_NO_CREATE)?.let { alarmManager.cancel(it); it.cancel() }
        }
    }

    /** Skips the next occurrence: its alarms are cancelled and the lock comes back at its end. */
    fun postpone(lock: ReservedLock) {
        cancelAlarms(lock)
        setAlarm(lock, REACTIVATE, lock.nextTriggerMillis + lock.timerInfo.time)
    }

    companion object {
        const val ALARM_ALERT = ".ALARM_ALERT"
        const val REMINDER = ".REMINDER"
        const val REACTIVATE = ".REACTIVATE"
        private val ACTIONS = listOf(ALARM_ALERT, REMINDER, REACTIVATE)

        /** ReminderActivity counts down at most the last ten minutes before the start. */
        const val REMINDER_LEAD_MILLIS = 10 * 60_000L
    }
}
