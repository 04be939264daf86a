// Stands in for Play services' common helpers: the null check and a request sent as a parcelable.
package gmscommon

import android.os.Parcel
import android.os.Parcelable

object NullChecks {
    @JvmStatic
    fun <T> checkNotNull(value: T?): T = value ?: throw NullPointerException("null reference")
}

class ParcelableRequest(@JvmField val payload: String) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(payload)

    override fun describeContents(): Int = 0
}
