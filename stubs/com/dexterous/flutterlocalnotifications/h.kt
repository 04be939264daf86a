// Stands in for flutter_local_notifications' permission-request callback: already in progress, or the result.
package com.dexterous.flutterlocalnotifications

interface h {
    fun m()

    fun o(granted: Boolean)
}
