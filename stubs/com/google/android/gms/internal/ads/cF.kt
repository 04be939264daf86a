// Stands in for the shrunk Ads pending-operation counter: b is its lock, b() counts one more operation, m is the
// count, n stops the countdown, o keeps an error, a() marks all operations done (finished).
package com.google.android.gms.internal.ads

class cF {
    @JvmField val b = Any()
    @JvmField var m = 0L
    @JvmField var n = false
    @JvmField var o: Any? = null
    @JvmField var finished = false

    fun b() {
        synchronized(b) { m++ }
    }

    fun a() {
        finished = true
    }
}
