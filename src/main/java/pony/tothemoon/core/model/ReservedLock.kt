package pony.tothemoon.core.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import java.time.DayOfWeek

@Serializable
data class ReservedLock(
    val repeatCount: Int,
    val startHour: Int,
    val startMinute: Int,
    val endHour: Int,
    val endMinute: Int,
    val daysOfWeek: Set<DayOfWeek>,
    val isEnabled: Boolean,
    val isSilent: Boolean,
    val isLocked: Boolean,
    val isStrict: Boolean,
    val blackApps: Set<AppInfo>,
) : Parcelable {

    /**
     * The system default zone is read once, when the object is built, and is not re-read later.
     */
    private val zone = TimeZone.currentSystemDefault()

    val sortedDaysOfWeek: List<DayOfWeek> by lazy { daysOfWeek.sorted() }

    val isZeroRepeat = repeatCount == 0
    val isNoDays = daysOfWeek.isEmpty()
    val hasDays = !isNoDays
    /**
     * This is false only when the start equals the end and all seven days are selected.
     */
    val isModified =
        startHour != endHour
                || startMinute != endMinute
                || daysOfWeek.size != 7

    /**
     * This is recomputed on every read from the current clock.
     */
    val nextTriggerTime: LocalDateTime
        get() {
            val now = Clock.System.now()
            val currentDateTime = now.toLocalDateTime(zone)
            val currentDay = currentDateTime.dayOfWeek
            val currentHour = currentDateTime.hour
            val currentMinute = currentDateTime.minute
            val currentSecond = currentDateTime.second

            val startTotalMinutes = startHour * 60 + startMinute
            val currentTotalMinutes = currentHour * 60 + currentMinute
            // This can be negative. The day offset below makes up for it.
            var minutesUntilTrigger = startTotalMinutes - currentTotalMinutes

            // Without selected days the lock starts today or, if the start time has passed, tomorrow;
            // otherwise on the nearest selected weekday whose start time is still ahead
            val daysUntilTrigger = if (isNoDays && startTotalMinutes <= currentTotalMinutes) {
                1
            } else if (isNoDays && startTotalMinutes > currentTotalMinutes) {
                0
            } else {
                // The set is non-empty here, so min() cannot throw. DayOfWeek ordinals run from
                // Monday (0) to Sunday (6).
                daysOfWeek.map {
                    if (it == currentDay && startTotalMinutes <= currentTotalMinutes) {
                        // If today's start time has already passed, the trigger moves to the same
                        // weekday next week.
                        it.ordinal + 7 - currentDay.ordinal
                    } else if (it >= currentDay) {
                        it.ordinal - currentDay.ordinal
                    } else {
                        it.ordinal + 7 - currentDay.ordinal
                    }
                }.min()
            }

            // Subtracting the current seconds aligns the result to the start minute. Fractions of
            // a second are kept.
            return now
                .plus(daysUntilTrigger.toLong(), DateTimeUnit.DAY, zone)
                .plus(minutesUntilTrigger.toLong(), DateTimeUnit.MINUTE, zone)
                .plus(-currentSecond.toLong(), DateTimeUnit.SECOND, zone)
                .toLocalDateTime(zone)
        }

    /**
     * Hours and minutes are subtracted separately. For 09:30 to 10:15 this gives 1 hour and -15
     * minutes, which TimerInfo sums to 45 minutes. The value is built once per instance.
     */
    val timerInfo: TimerInfo by lazy {
        TimerInfo(
            hours = endHour - startHour,
            minutes = endMinute - startMinute,
            seconds = 0,
            isEnabled = isEnabled,
            lockType = LockType.PHONE,
            blackApps.toList()
        )
    }

    // URL-encoded JSON form
    override fun toString(): String = Uri.encode(Json.encodeToString(serializer(), this))

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReservedLock> =
            Parcelable.Creator { parcel ->
                ReservedLock(
                    repeatCount = parcel.readInt(),
                    startHour = parcel.readInt(),
                    startMinute = parcel.readInt(),
                    endHour = parcel.readInt(),
                    endMinute = parcel.readInt(),
                    daysOfWeek = mutableSetOf<DayOfWeek>().apply {
                        repeat(parcel.readInt()) {
                            add(DayOfWeek.valueOf(parcel.readString()!!))
                        }
                    },
                    isEnabled = parcel.readInt() == 1,
                    isSilent = parcel.readInt() == 1,
                    isLocked = parcel.readInt() == 1,
                    isStrict = parcel.readInt() == 1,
                    blackApps = mutableSetOf<AppInfo>().apply {
                        repeat(parcel.readInt()) {
                            add(AppInfo.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }
    }

    override fun describeContents() = 0

    /**
     * The write order must match CREATOR exactly. Days are written by name and read back with
     * valueOf.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(repeatCount)
            writeInt(startHour)
            writeInt(startMinute)
            writeInt(endHour)
            writeInt(endMinute)
            writeInt(daysOfWeek.size)
            for (day in daysOfWeek) {
                writeString(day.name)
            }
            writeInt(if (isEnabled) 1 else 0)
            writeInt(if (isSilent) 1 else 0)
            writeInt(if (isLocked) 1 else 0)
            writeInt(if (isStrict) 1 else 0)
            writeInt(blackApps.size)
            for (app in blackApps) {
                app.writeToParcel(this, flags)
            }
        }
    }
}
