// Stands in for Play-services Wallet's IsReadyToPayRequest: the payment methods the merchant allows.
package walletrequest

import android.os.Parcel
import android.os.Parcelable

/**
 * Writes only the allowed payment method strings as a string list, and reads them back the same
 * way.
 */
class ReadyToPayRequest(@JvmField val allowedPaymentMethods: List<String>) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeStringList(allowedPaymentMethods)

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReadyToPayRequest> {
            override fun createFromParcel(source: Parcel) = ReadyToPayRequest(source.createStringArrayList()!!)

            override fun newArray(size: Int) = arrayOfNulls<ReadyToPayRequest>(size)
        }
    }
}
