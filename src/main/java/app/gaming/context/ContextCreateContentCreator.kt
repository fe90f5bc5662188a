/*
 * Rebuilds ContextCreateContent objects from a Parcel through their Parcel constructor, and
 * allocates null-filled arrays of the requested size as Parcelable.Creator requires.
 */
package app.gaming.context

import android.os.Parcel
import android.os.Parcelable
import com.facebook.gamingservices.model.ContextCreateContent

class ContextCreateContentCreator :
    Parcelable.Creator<ContextCreateContent> {
    override fun createFromParcel(parcel: Parcel): ContextCreateContent =
        ContextCreateContent(parcel)

    override fun newArray(size: Int): Array<ContextCreateContent?> =
        arrayOfNulls(size)
}
