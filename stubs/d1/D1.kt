/* Stands in for Compose's lazy-list scope (shrunk d1.q_2): records its items; the lazy-list scope types the Stripe
 * content takes (c_2, v_2) and a composable's state holder (j_2). */
package d1

open class q_2 {
    @JvmField val items = ArrayList<Any?>()

    fun item(content: Any?) {
        items.add(content)
    }
}

/** Lazy-list scope types the Stripe content takes. */
open class c_2

open class v_2

/** A composable's state holder. */
open class j_2
