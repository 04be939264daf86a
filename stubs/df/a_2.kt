// Stands in for shrunk Kotlin/DataStore helpers (df.a_2): preference reads with a default, float rounding.
package df

object a_2 {
    /** The preference under [key], else [default]. */
    @JvmStatic
    fun n0(prefs: L3.b_2, key: L3.e_2, default: Any?): Any? = prefs.a()[key] ?: default

    /** roundToInt. */
    @JvmStatic
    fun J0(value: Float): Int = Math.round(value)
}
