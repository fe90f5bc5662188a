package app.model.serial

import java.time.DayOfWeek

/** The day groups the reserved-lock editor toggles at once: weekdays and the weekend. */
object PresetGroups {
    val primary: Set<DayOfWeek> = setOf(DayOfWeek.MONDAY, DayOfWeek.TUESDAY, DayOfWeek.WEDNESDAY, DayOfWeek.THURSDAY, DayOfWeek.FRIDAY)
    val secondary: Set<DayOfWeek> = setOf(DayOfWeek.SATURDAY, DayOfWeek.SUNDAY)
}
