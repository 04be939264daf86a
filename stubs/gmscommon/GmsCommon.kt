// Stands in for a Play services request sent as a parcelable.
package gmscommon

import android.os.Parcel
import android.os.Parcelable

class ParcelableRequest(@JvmField val payload: String) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(payload)

    override fun describeContents(): Int = 0
}
