/* Stands in for Compose foundation's text context-menu builder (shrunk k1.a_2). */
package k1

class MenuItems {
    @JvmField val items = ArrayList<Any>()

    /** Add. */
    fun a(item: Any) {
        items.add(item)
    }
}

/** Builder: the items [a]. */
class a_2 {
    @JvmField val a = MenuItems()
}
