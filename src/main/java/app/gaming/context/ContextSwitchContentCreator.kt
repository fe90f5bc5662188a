/*
 * Rebuilds ContextSwitchContent objects from a Parcel through their Parcel constructor, and
 * allocates null-filled arrays of the requested size as Parcelable.Creator requires.
 */
package app.gaming.context

import android.os.Parcel
import android.os.Parcelable
import com.facebook.gamingservices.model.ContextSwitchContent

class ContextSwitchContentCreator :
    Parcelable.Creator<ContextSwitchContent> {
    override fun createFromParcel(parcel: Parcel): ContextSwitchContent =
        ContextSwitchContent(parcel)

    override fun newArray(size: Int): Array<ContextSwitchContent?> =
        arrayOfNulls(size)
}
