// Stands in for Play services' internal parcel helper (the Dynamite module-loader IPC).
package parcels

import android.os.Parcel
import wrapper.ObjectWrapper

object ParcelUtils {
    /** Writes the wrapper's binder, or null for no wrapper. */
    @JvmStatic
    fun writeInterface(parcel: Parcel, value: ObjectWrapper?) {
        parcel.writeStrongBinder(value?.asBinder())
    }
}
