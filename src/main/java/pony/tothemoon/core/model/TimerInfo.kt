/*
 * Describes a lock timer: a duration built from hours, minutes and seconds, the lock mode, the
 * apps it blocks, and a start timestamp from which remainingMillis and hasTimeLeft are computed.
 * It can be parcelled, serialized through TimerInfoSerializer, or shown by toString as URL-encoded
 * JSON. writeToParcel and CREATOR must keep the same field order.
 */
package pony.tothemoon.core.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.model.serial.AppInfoSerializer
import app.model.serial.LockMode
import app.model.serial.TimerInfoSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import kotlin.math.max

@Serializable(with = TimerInfoSerializer::class)
data class TimerInfo(
    val hour: Int = 0,
    val minute: Int = 0,
    val seconds: Int = 0,
    val isPreview: Boolean = false,
    val lockType: LockMode = LockMode.PHONE,
    val blackApps: List<AppInfo> = emptyList(),
    /**
     * Set when the timer starts (TimerPrefs.startTimer); it is not parcelled. Left at 0, the
     * elapsed time spans the whole epoch, so remainingMillis is 0.
     */
    var startAt: Long = 0,
    /**
     * The duration. Example: 1h 2m 3s gives 3,723,000 ms.
     */
    val time: Long = hour * 3600 * 1000L + minute * 60 * 1000L + seconds * 1000L,
) : Parcelable {
    /** The duration in whole hours, and the minutes beyond them (the editor's confirm bar). */
    val hours get() = (time / 3_600_000).toInt()
    /**
     * Minutes beyond whole hours: 3,723,000 ms is 62 minutes, and 62 % 60 gives 2.
     */
    val minutes get() = (time / 60_000 % 60).toInt()


    val remainingMillis: Long
        get() {
            // Wall-clock time, so changing the device clock moves the remaining time.
            val elapsedMillis = System.currentTimeMillis() - startAt
            // Clamped at 0 so an expired timer never goes negative: 60,000 ms of time after 90,000
            // ms elapsed gives 0.
            return max(time - elapsedMillis, 0L)
        }

    val hasTimeLeft: Boolean
        get() = remainingMillis > 0L

    // URL-encoded JSON form
    override fun toString(): String = Uri.encode(Json.encodeToString(serializer(), this))

    companion object {
        /** Serializers of the elements at the same indices as TimerInfoSerializer's. */
        @JvmField
        val childSerializers: Array<KSerializer<*>?> =
            arrayOf(null, null, null, null, serializer<LockMode>(), ListSerializer(AppInfoSerializer), null, null)


        @JvmField
        val CREATOR: Parcelable.Creator<TimerInfo> =
            object : Parcelable.Creator<TimerInfo> {
              override fun newArray(size: Int) = arrayOfNulls<TimerInfo>(size)

              // Reads fields in the order writeToParcel writes them; time is read back rather than
              // recomputed, so it keeps the written duration, and startAt stays 0. A null or
              // unknown lock mode name throws.
              override fun createFromParcel(parcel: Parcel) =
                TimerInfo(
                    hour = parcel.readInt(),
                    minute = parcel.readInt(),
                    seconds = parcel.readInt(),
                    isPreview = parcel.readInt() == 1,
                    lockType = LockMode.valueOf(parcel.readString()!!),
                    blackApps = mutableListOf<AppInfo>().apply {
                        // The count written before the apps sets how many AppInfo records follow.
                        repeat(parcel.readInt()) {
                            add(AppInfo.CREATOR.createFromParcel(parcel))
                        }
                    },
                    time = parcel.readLong(),
                )
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(hour)
            writeInt(minute)
            writeInt(seconds)
            writeInt(if (isPreview) 1 else 0)
            writeString(lockType.name)
            writeInt(blackApps.size)
            for (app in blackApps) {
                app.writeToParcel(this, flags)
            }
            // Written last, matching CREATOR, which reads time after the app list.
            writeLong(time)
        }
    }
}
