// Stands in for Play services' internal parcel helper (the Dynamite module-loader IPC).
package parcels

import android.os.Parcel
import com.google.android.gms.dynamic.IObjectWrapper

object ParcelUtils {
    /** Writes the wrapper's binder, or null for no wrapper. */
    @JvmStatic
    fun writeInterface(parcel: Parcel, value: IObjectWrapper?) {
        parcel.writeStrongBinder(value?.asBinder())
    }
}
