/*
 * Rebuilds ContextChooseContent objects from a Parcel through their Parcel constructor, and
 * allocates null-filled arrays of the requested size as Parcelable.Creator requires.
 */
package app.gaming.context

import android.os.Parcel
import android.os.Parcelable
import com.facebook.gamingservices.model.ContextChooseContent

class ContextChooseContentCreator :
    Parcelable.Creator<ContextChooseContent> {
    override fun createFromParcel(parcel: Parcel): ContextChooseContent =
        ContextChooseContent(parcel)

    override fun newArray(size: Int): Array<ContextChooseContent?> =
        arrayOfNulls(size)
}
