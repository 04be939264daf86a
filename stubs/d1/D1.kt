/* Stands in for Compose's lazy-list scope (shrunk d1.q_2): records its items. */
package d1

open class q_2 {
    @JvmField val items = ArrayList<Any?>()

    fun item(content: Any?) {
        items.add(content)
    }
}

/** A composable's state holder. */
open class j_2
