// Stands in for a Play-services client and the AIDL proxy of its bound service.
package remoteservice

import android.os.IBinder

class ServiceProxy(@JvmField val b: IBinder, @JvmField val c: String)

class ServiceClient(private val proxy: ServiceProxy) {
    fun n(): Any? = proxy
}
