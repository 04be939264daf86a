// Stands in for React Native bridge values (shrunk as c7): c_2 is a Dynamic wrapping a prop value,
// f_2 a ReadableArray.
package c7

class c_2(@JvmField val value: Any?)

class f_2(private val items: List<Any?>) {
    /** The elements as a new list (toArrayList). */
    fun r(): ArrayList<Any?> = ArrayList(items)
}
