package app.model.serial

import Q9.p_2
import Q9.y_2
import java.time.Clock
import pony.tothemoon.core.model.ReservedLock

object ReservedLockFactory {
    fun createLock(
        startTime: Int = 10,
        endTime: Int = 60,
        isOneTime: Boolean = false
    ): ReservedLock {
        val zone = y_2.a()
        val instant = Clock.systemUTC().instant()
        // The end is offset from the start, not from now: defaults 10 and 60 put it 70 units of
        // Q9.k.b after now.
        val nowAt = h9.m_2.s0(p_2(instant), startTime, Q9.k.b)
        val secondsAt = h9.m_2.s0(nowAt, endTime, Q9.k.b)
        // Only hour and minute survive, taken in the default zone, so seconds are dropped.
        val frameAt = w9.a_2.s0(nowAt, zone)
        val bounceAt = w9.a_2.s0(secondsAt, zone)

        // isNew, isOnce, isRepeat and isValid are left to their constructor defaults.
        return ReservedLock(
            id = 0,
            startHour = frameAt.a.hour,
            startMinute = frameAt.a.minute,
            endHour = bounceAt.a.hour,
            endMinute = bounceAt.a.minute,
            daysOfWeek = h9.v_2.a,
            isEnabled = true,
            hasReminder = true,
            hasVibrate = true,
            isOneTime = isOneTime,
            blackApps = h9.v_2.a,
        )
    }

    fun serializer(): X9.a_2<ReservedLock> = ReservedLockSerializer
}
