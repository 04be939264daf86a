// Stands in for the shrunk Play Billing helper class p0 (Kotlin collection helpers merged by R8).
package com.google.android.gms.internal.play_billing

object p0 {
    /** A list holding just [value]. */
    @JvmStatic
    fun p0(value: Any?): List<Any?> = listOf(value)

    /** Throws a parse error with [message] when [condition] is false. */
    @JvmStatic
    fun w(message: String, condition: Boolean) {
        if (!condition) throw IllegalStateException(message)
    }
}

