/*
 * Stands in for Firebase Storage's task listener plumbing under shrunk names: the task snapshot (s_2) and the
 * call that raises a snapshot to a listener (z_2).
 */
package com.google.firebase.storage

/** A storage task's progress. */
class s_2(@JvmField val bytesTransferred: Long, @JvmField val totalByteCount: Long)

interface z_2 {
    fun c(target: Any?, snapshot: Any?)
}
