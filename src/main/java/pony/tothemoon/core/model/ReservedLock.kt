package pony.tothemoon.core.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import app.model.serial.AppInfoSerializer
import app.model.serial.LockMode
import app.model.serial.ReservedLockSerializer
import kotlinx.serialization.builtins.SetSerializer
import java.time.DayOfWeek

/**
 * A reserved (scheduled) lock; also the row of the `reserved_locks` table (see dao.FocusGuardDao).
 * The zone defaults to the system default zone read when the object is built, and is not re-read
 * later.
 */
@Serializable(with = ReservedLockSerializer::class)
data class ReservedLock(
    val id: Int,
    val startHour: Int,
    val startMinute: Int,
    val endHour: Int,
    val endMinute: Int,
    val daysOfWeek: Set<DayOfWeek> = emptySet(),
    val isEnabled: Boolean,
    val hasReminder: Boolean,
    val hasVibrate: Boolean,
    val isOneTime: Boolean,
    val blackApps: Set<AppInfo> = emptySet(),
    val timeZone: TimeZone = TimeZone.currentSystemDefault(),
    val isNew: Boolean = id == 0,
    val isOnce: Boolean = daysOfWeek.isEmpty(),
    val isRepeat: Boolean = !isOnce,
    /**
     * This is false only when the start equals the end and all seven days are selected.
     */
    val isValid: Boolean = startHour != endHour || startMinute != endMinute || daysOfWeek.size != 7,
    /** Changed in the editor since it was opened; a new lock counts as changed. Not stored. */
    val isModified: Boolean = isNew,
) : Parcelable {

    private val zone get() = timeZone

    val sortedDaysOfWeek: List<DayOfWeek> by lazy { daysOfWeek.sorted() }

    val isNoDays get() = daysOfWeek.isEmpty()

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

    /** nextTriggerTime in this lock's zone as epoch milliseconds: when its alarm goes off. */
    val nextTriggerMillis: Long
        get() = nextTriggerTime.toInstant(zone).toEpochMilliseconds()

    /**
     * Hours and minutes are subtracted separately. For 09:30 to 10:15 this gives 1 hour and -15
     * minutes, which TimerInfo sums to 45 minutes. A lock that ends on the next day (22:00 to
     * 06:00) gets 24 hours added. The value is built once per instance.
     */
    val timerInfo: TimerInfo by lazy {
        val wrap = if (endHour * 60 + endMinute <= startHour * 60 + startMinute) 24 else 0
        TimerInfo(
            hour = endHour - startHour + wrap,
            minute = endMinute - startMinute,
            seconds = 0,
            isPreview = false,
            lockType = LockMode.PHONE,
            blackApps.toList()
        )
    }

    // URL-encoded JSON form
    override fun toString(): String = Uri.encode(Json.encodeToString(serializer(), this))

    companion object {
        /** Serializers of the elements at the same indices as ReservedLockSerializer's. */
        @JvmField
        val childSerializers: Array<KSerializer<*>?> = arrayOfNulls<KSerializer<*>>(16).also {
            it[5] = serializer<Set<DayOfWeek>>()
            it[10] = SetSerializer(AppInfoSerializer)
        }


        @JvmField
        val CREATOR: Parcelable.Creator<ReservedLock> =
            object : Parcelable.Creator<ReservedLock> {
              override fun newArray(size: Int) = arrayOfNulls<ReservedLock>(size)

              override fun createFromParcel(parcel: Parcel) =
                ReservedLock(
                    id = parcel.readInt(),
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
                    hasReminder = parcel.readInt() == 1,
                    hasVibrate = parcel.readInt() == 1,
                    isOneTime = parcel.readInt() == 1,
                    blackApps = mutableSetOf<AppInfo>().apply {
                        repeat(parcel.readInt()) {
                            add(AppInfo.CREATOR.createFromParcel(parcel))
                        }
                    },
                    timeZone = TimeZone.of(parcel.readString()!!),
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
            writeInt(id)
            writeInt(startHour)
            writeInt(startMinute)
            writeInt(endHour)
            writeInt(endMinute)
            writeInt(daysOfWeek.size)
            for (day in daysOfWeek) {
                writeString(day.name)
            }
            writeInt(if (isEnabled) 1 else 0)
            writeInt(if (hasReminder) 1 else 0)
            writeInt(if (hasVibrate) 1 else 0)
            writeInt(if (isOneTime) 1 else 0)
            writeInt(blackApps.size)
            for (app in blackApps) {
                app.writeToParcel(this, flags)
            }
            writeString(timeZone.id)
        }
    }
}
