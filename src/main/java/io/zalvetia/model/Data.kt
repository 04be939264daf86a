/*
 * Holds a verification flag and an IP address string, nested inside Response.
 */
package io.zalvetia.model

data class Data(val is_verified: Boolean, val ip_address: String)
