/*
 * Stands in for Firebase Storage's shrunk names: the task step t_2 (body k() and finaliser a()), the task
 * snapshot (s_2) and the call that raises a snapshot to a listener (z_2).
 */
package com.google.firebase.storage

open class t_2(private val body: Runnable) {
    var finished = false
        private set

    open fun k() = body.run()

    open fun a() {
        finished = true
    }
}

/** A storage task's progress. */
class s_2(@JvmField val bytesTransferred: Long, @JvmField val totalByteCount: Long)

interface z_2 {
    fun c(target: Any?, snapshot: Any?)
}
