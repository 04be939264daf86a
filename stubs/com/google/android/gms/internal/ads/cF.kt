// Stands in for the shrunk Ads pending-operation counter: b is its lock, b() counts one more operation.
package com.google.android.gms.internal.ads

class cF {
    @JvmField val b = Any()
    @JvmField var m = 0L

    fun b() {
        synchronized(b) { m++ }
    }
}
