/*
 * Shared mutable fields; Location writes latitude, longitude and address here.
 */
package io.zalvetia.utils

object Constants {
    var ipAddress: String = ""
    var latitude: String = ""
    var longitude: String = ""
    var address: String = ""
    var key: String? = ""
}
