// Stands in for Play services' IObjectWrapper proxy: an object handed across the module-loader binder.
package wrapper

import android.os.IBinder
import com.google.android.gms.dynamic.IObjectWrapper

/** A wrapper around the binder that the other side holds. */
class ModuleWrapper(private val binder: IBinder) : IObjectWrapper {
    override fun asBinder(): IBinder = binder
}
