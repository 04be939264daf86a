// Stands in for Play services' internal reply reader (the Dynamite module-loader IPC).
package util

import android.os.Parcel
import wrapper.ModuleWrapper

object ReplyReader {
    /** Reads the binder the loader sent back and recycles the reply; null when it sent none. */
    @JvmStatic
    fun toModuleWrapper(reply: Parcel): ModuleWrapper? {
        val binder = reply.readStrongBinder()
        reply.recycle()
        return binder?.let { ModuleWrapper(it) }
    }
}
