// Stands in for Play services' internal binder proxy base class (the Dynamite module-loader IPC).
package ipc

import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.RemoteException

/** Writes the interface token first and sends each call to the remote binder. */
open class BaseProxy(private val remote: IBinder, private val descriptor: String, build: Int) : IInterface {
    override fun asBinder(): IBinder = remote

    protected fun obtainData(): Parcel {
        val data = Parcel.obtain()
        data.writeInterfaceToken(descriptor)
        return data
    }

    /** Sends [data] with [code] and returns the reply, after any exception the remote side wrote is thrown. */
    @Throws(RemoteException::class)
    protected fun transactAndReply(data: Parcel, code: Int): Parcel {
        val reply = Parcel.obtain()
        try {
            remote.transact(code, data, reply, 0)
            reply.readException()
            return reply
        } catch (e: RuntimeException) {
            reply.recycle()
            throw e
        } finally {
            data.recycle()
        }
    }
}
