/* Stands in for Kotlin collection helpers (shrunk package Oe): firstOrNull and the empty map. */
package Oe

object n_2 {
    @JvmStatic
    fun r1(list: List<*>): Any? = list.firstOrNull()
}

object t_2 {
    @JvmField val a: Map<Any?, Any?> = emptyMap()
}
