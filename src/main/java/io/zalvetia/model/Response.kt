/*
 * Carries a success flag, a message and a Data payload together.
 */
package io.zalvetia.model

data class Response(val success: Boolean, val message: String, val data: Data)
