/* Stands in for DataStore preferences (shrunk package L3): keys by name and mutable preferences. */
package L3

/** Preferences key: its name [a]. */
data class e_2(@JvmField val a: String)

/** Mutable preferences: set [f], all entries [a]. */
class b_2 {
    private val values = LinkedHashMap<e_2, Any?>()

    fun f(key: e_2, value: Any?) {
        if (value == null) values.remove(key) else values[key] = value
    }

    fun a(): Map<e_2, Any?> = values
}
