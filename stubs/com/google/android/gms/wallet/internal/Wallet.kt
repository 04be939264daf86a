// Stands in for the Play-services Wallet client internals: the client (a_2) that gives the bound service and
// the request options, the service (b_2) that answers isReadyToPay (code 14) through the callback binder, and
// that callback (c_2), which completes the task with the answer.
package com.google.android.gms.wallet.internal

import android.os.Binder
import android.os.Bundle
import android.os.Parcel
import android.os.RemoteException
import com.google.android.gms.tasks.TaskCompletionSource
import walletrequest.ReadyToPayRequest

class a_2(private val service: b_2, private val options: Bundle) {
    fun n(): Any? = service

    fun z(): Bundle = options
}

/** The wallet service: ready when the request allows a payment method it supports; null binder when unbound. */
class b_2(private val supportedMethods: Set<String>, private val bound: Boolean = true) {
    @JvmField val c = "com.google.android.gms.wallet.internal.IOwService"

    fun c3(data: Parcel, code: Int) {
        try {
            if (!bound) throw RemoteException("service not bound")
            data.setDataPosition(0)
            data.enforceInterface(c)
            val request = if (data.readInt() != 0) ReadyToPayRequest.CREATOR.createFromParcel(data) else null
            if (data.readInt() != 0) Bundle.CREATOR.createFromParcel(data)
            val callback = data.readStrongBinder()
            if (code == 14) {
                val reply = Parcel.obtain()
                reply.writeInt(if (request != null && request.allowedPaymentMethods.any { it in supportedMethods }) 1 else 0)
                try {
                    callback.transact(1, reply, null, Binder.FLAG_ONEWAY)
                } finally {
                    reply.recycle()
                }
            }
        } finally {
            data.recycle()
        }
    }
}

class c_2(@JvmField val a: TaskCompletionSource<Any?>) : Binder() {
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        a.setResult(data.readInt() != 0)
        return true
    }
}
