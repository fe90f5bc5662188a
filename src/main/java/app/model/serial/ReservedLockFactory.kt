/*
 * Builds a new enabled ReservedLock whose start and end clock times come from the current instant
 * plus minute offsets, read in the system default zone, and exposes the lock's serializer.
 */
package app.model.serial

import java.time.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toKotlinInstant
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.KSerializer
import pony.tothemoon.core.model.ReservedLock

/** A new lock with the factory's defaults (`ReservedLock.newLock()`). */
fun ReservedLock.Companion.newLock(): ReservedLock = ReservedLockFactory.createLock()

object ReservedLockFactory {
    // The lock has id 0, no days and no blocked apps, and keeps only the hour and minute of each
    // moment, so an end past midnight wraps: at 23:30 the defaults give a start of 23:40 and an
    // end of 00:40.
    fun createLock(
        startTime: Int = 10,
        endTime: Int = 60,
        isOneTime: Boolean = false
    ): ReservedLock {
        val zone = TimeZone.currentSystemDefault()
        val instant = Clock.systemUTC().instant()
        // The end is offset from the start, not from now: defaults 10 and 60 put it 70 minutes
        // after now.
        val nowAt = instant.toKotlinInstant().plus(startTime, DateTimeUnit.MINUTE)
        val secondsAt = nowAt.plus(endTime, DateTimeUnit.MINUTE)
        val frameAt = nowAt.toLocalDateTime(zone)
        val bounceAt = secondsAt.toLocalDateTime(zone)

        return ReservedLock(
            id = 0,
            startHour = frameAt.hour,
            startMinute = frameAt.minute,
            endHour = bounceAt.hour,
            endMinute = bounceAt.minute,
            daysOfWeek = emptySet(),
            isEnabled = true,
            hasReminder = true,
            hasVibrate = true,
            isOneTime = isOneTime,
            blackApps = emptySet(),
        )
    }

    fun serializer(): KSerializer<ReservedLock> = ReservedLockSerializer
}
