package pony.tothemoon.core.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlin.math.max

@Serializable
data class TimerInfo(
    val hours: Int = 0,
    val minutes: Int = 0,
    val seconds: Int = 0,
    val isEnabled: Boolean = false,
    val lockType: LockType = LockType.PHONE,
    val blackApps: List<AppInfo> = emptyList(),
) : Parcelable {

    /**
     * This is not in the constructor, so it is not parcelled and is ignored by equals and copy.
     * Left at 0, the elapsed time spans the whole epoch, so remainingMillis is 0.
     */
    var startTimeMillis: Long = 0

    /**
     * Example: 1h 2m 3s gives 3,723,000 ms.
     */
    val durationMillis = hours * 3600 * 1000L + minutes * 60 * 1000L + seconds * 1000L

    val remainingMillis: Long
        get() {
            val elapsedMillis = System.currentTimeMillis() - startTimeMillis
            // The result is clamped so an expired timer reports 0, never a negative value.
            return max(durationMillis - elapsedMillis, 0L)
        }

    val hasTimeLeft: Boolean
        get() = remainingMillis > 0L

    // URL-encoded JSON form
    override fun toString(): String = Uri.encode(Json.encodeToString(serializer(), this))

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimerInfo> =
            Parcelable.Creator { parcel ->
                TimerInfo(
                    hours = parcel.readInt(),
                    minutes = parcel.readInt(),
                    seconds = parcel.readInt(),
                    isEnabled = parcel.readInt() == 1,
                    lockType = LockType.valueOf(parcel.readString()!!),
                    blackApps = mutableListOf<AppInfo>().apply {
                        repeat(parcel.readInt()) {
                            add(AppInfo.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }
    }

    override fun describeContents() = 0

    /**
     * The write order must match CREATOR. lockType is written by name and read back with valueOf.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(hours)
            writeInt(minutes)
            writeInt(seconds)
            writeInt(if (isEnabled) 1 else 0)
            writeString(lockType.name)
            writeInt(blackApps.size)
            for (app in blackApps) {
                app.writeToParcel(this, flags)
            }
        }
    }
}
