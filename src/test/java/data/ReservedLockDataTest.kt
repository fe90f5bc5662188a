/*
 * Tests lock storage and scheduling without UI: a Room database behind LockRepository,
 * ReservedLockManager setting alarms seen through the shadow AlarmManager, and the lock's string
 * form and duration. The sample lock runs overnight from 22:30 to 06:15 on Mondays and Fridays,
 * with a reminder, one blocked app and a Paris time zone.
 */
package data

import android.app.AlarmManager
import android.content.Context
import android.net.Uri
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import app.guard.TimerPrefs
import app.repository.LockRepository
import app.reservation.ReservedLockManager
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.TimeZone
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pony.tothemoon.core.database.FocusGuardDatabase
import pony.tothemoon.core.model.AppInfo
import pony.tothemoon.core.model.ReservedLock
import java.time.DayOfWeek

@RunWith(RobolectricTestRunner::class)
class ReservedLockDataTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * hasReminder is true, which is why the alarm test expects a REMINDER alarm besides the start
     * alarm.
     */
    private val lock = ReservedLock(
        id = 0, startHour = 22, startMinute = 30, endHour = 6, endMinute = 15,
        daysOfWeek = setOf(DayOfWeek.MONDAY, DayOfWeek.FRIDAY), isEnabled = true, hasReminder = true,
        hasVibrate = false, isOneTime = false, blackApps = setOf(AppInfo("Chat", "com.example.chat")),
        timeZone = TimeZone.of("Europe/Paris"),
    )

    private fun repository(): LockRepository {
        // The database is built by name rather than in memory. The alarm test therefore reuses a
        // stored lock when one is found.
        val database = Room.databaseBuilder(context, FocusGuardDatabase::class.java, "focus-guard-database").build()
        return LockRepository(database.focusDao(), Dispatchers.IO)
    }

    @Test
    fun lockIsSavedReadChangedAndDeleted() = runBlocking {
        val repository = repository()
        val id = repository.addLock(lock)
        val saved = repository.observeLocks().first().single()
        // The stored row equals the input with the assigned id and with isNew and isModified both
        // false.
        assertEquals(lock.copy(id = id, isNew = false, isModified = false), saved)
        assertEquals(saved, repository.reservedLockFlow().first())

        // A collector already watching the table sees the change.
        val watching = CompletableDeferred<Unit>()
        // The deferred completes on the collector's first emission, so the update below only runs
        // once the collector is subscribed. Seeing startHour 7 then proves a change notification,
        // not just a fresh read.
        val changed = async { repository.observeLocks().onEach { watching.complete(Unit) }.first { it.single().startHour == 7 } }
        watching.await()
        repository.updateLock(saved.copy(isEnabled = false, startHour = 7))
        // The 5 s timeout turns a missing emission into a failure instead of a hang.
        withTimeout(5_000) { changed.await() }
        // After the lock is disabled, reservedLockFlow yields null where it gave the lock before.
        assertNull(repository.reservedLockFlow().first())

        repository.deleteLocks(listOf(id))
        assertTrue(repository.observeLocks().first().isEmpty())
    }

    @Test
    fun alarmsOfASavedLockAreSetAndCancelledWhenDisabled() = runBlocking {
        val repository = repository()
        // Reuses a lock already stored, or adds the sample and takes the id addLock returns.
        val saved = repository.observeLocks().first().firstOrNull()
            ?: lock.copy(id = repository.addLock(lock))
        val timerPrefs = TimerPrefs(context)
        val manager = ReservedLockManager(context, timerPrefs)
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))

        manager.applyLock(saved)
        // nextTriggerTime keeps the fraction of the current second, so alarms are compared by minute.
        val startMinute = saved.nextTriggerMillis / 60_000
        // Alarms are keyed by intent action, and associate keeps only the last alarm per key, so
        // two alarms with one action would count as one entry.
        val set = alarms.scheduledAlarms.associate { alarm ->
            val intent = shadowOf(alarm.operation).savedIntent
            assertEquals("pony.tothemoon.core.alarm.AlarmReceiver", intent.component!!.className)
            // The lock travels as a Parcelable extra named "reservedLock" and must equal the saved
            // lock.
            assertEquals(saved, intent.getParcelableExtra("reservedLock", ReservedLock::class.java))
            intent.action to alarm.triggerAtMs / 60_000
        }
        // The reminder is expected ten minutes before the start, for example start minute N and
        // reminder minute N - 10.
        assertEquals(
            mapOf("pony.tothemoon.ALARM_ALERT" to startMinute, "pony.tothemoon.REMINDER" to startMinute - 10),
            set,
        )
        // TimerPrefs must hold the same start, compared by minute.
        assertEquals(startMinute, timerPrefs.scheduledLockTime()!! / 60_000)

        // Applying the disabled copy must cancel both the start and reminder alarms.
        manager.applyLock(saved.copy(isEnabled = false))
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }

    @Test
    fun navigationArgumentRoundTripAndOvernightDuration() {
        // The lock's string form is URI-encoded JSON, so Uri.decode and the serializer give back
        // an equal lock.
        val decoded = Json.decodeFromString(ReservedLock.serializer(), Uri.decode(lock.toString()))
        assertEquals(lock, decoded)
        // 22:30 to 06:15 the next morning lasts 7 h 45 min.
        assertEquals((7 * 60 + 45) * 60_000L, lock.timerInfo.time)
    }
}
