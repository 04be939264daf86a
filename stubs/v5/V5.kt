/* Stands in for Navigation-compose's dialog navigator (shrunk v5.q_2): records completed transitions. */
package v5

open class q_2 {
    @JvmField val completed = ArrayList<t5.j_2>()

    fun onTransitionComplete(entry: t5.j_2) {
        completed.add(entry)
    }
}
