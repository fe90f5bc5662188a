package eventparams

import pony.tothemoon.core.model.ReservedLock

/** The analytics parameters that describe a reserved lock. */
fun ReservedLock.buildLockParams(): List<Pair<String, Any>> = listOf(
    "start_time" to "%02d:%02d".format(startHour, startMinute),
    "end_time" to "%02d:%02d".format(endHour, endMinute),
    "days_of_week" to daysOfWeek.size,
    "has_reminder" to hasReminder,
    "block_app_count" to blackApps.size,
)
