/*
 * Holds an app's name and package name, and lets it travel in an Android Parcel or through
 * AppInfoSerializer. writeToParcel writes name then packageName, and CREATOR reads them in that
 * order, so both must change together.
 */
package pony.tothemoon.core.model

import android.os.Parcel
import android.os.Parcelable
import app.model.serial.AppInfoSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = AppInfoSerializer::class)
data class AppInfo(
    @JvmField val name: String,
    @JvmField val packageName: String,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(packageName)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AppInfo> =
            object : Parcelable.Creator<AppInfo> {
              override fun newArray(size: Int) = arrayOfNulls<AppInfo>(size)

              // A null string in the parcel makes checkNotNull throw IllegalStateException.
              override fun createFromParcel(parcel: Parcel) =
                AppInfo(
                    name = checkNotNull(parcel.readString()),
                    packageName = checkNotNull(parcel.readString()),
                )
            }
    }
}
