// Stands in for the Stripe React Native prop helpers (shrunk as df.a_2).
package df

import c7.c_2

object a_2 {
    /** The map a Dynamic prop holds, with string keys; null for a null prop. */
    @JvmStatic
    fun N(value: c_2): Map<String, Any?>? =
        (value.value as Map<*, *>?)?.entries?.associate { it.key.toString() to it.value }
}
