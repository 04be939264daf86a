// Stands in for Play services' RemoteCall: a call run against the client that completes the task.
package com.google.android.gms.common.api.internal

interface m_2 {
    fun accept(o: Any?, o1: Any?)
}
