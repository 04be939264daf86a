// Stands in for Play services' IObjectWrapper: an object handed across the module-loader binder.
package wrapper

import android.os.IBinder
import android.os.IInterface

interface ObjectWrapper : IInterface

/** A wrapper around the binder that the other side holds. */
class ModuleWrapper(private val binder: IBinder) : ObjectWrapper {
    override fun asBinder(): IBinder = binder
}
