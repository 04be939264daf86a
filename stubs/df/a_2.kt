// Stands in for shrunk helpers merged as df.a_2: the Stripe React Native prop map (N), DataStore
// preference reads with a default (n0) and float rounding (J0).
package df

import c7.c_2

object a_2 {
    /** The map a Dynamic prop holds, with string keys; null for a null prop. */
    @JvmStatic
    fun N(value: c_2): Map<String, Any?>? =
        (value.value as Map<*, *>?)?.entries?.associate { it.key.toString() to it.value }

    /** The preference under [key], else [default]. */
    @JvmStatic
    fun n0(prefs: L3.b_2, key: L3.e_2, default: Any?): Any? = prefs.a()[key] ?: default

    /** roundToInt. */
    @JvmStatic
    fun J0(value: Float): Int = Math.round(value)
}
