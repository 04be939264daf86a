/* Stands in for Navigation-compose's dialog navigator (shrunk v5.q_2): records completed transitions. */
package v5

open class q_2 {
    @JvmField val completed = ArrayList<t5.j_2>()

    fun onTransitionComplete(entry: t5.j_2) {
        completed.add(entry)
    }
}

/** The block launched on a new value: animates the state to it for the entry. */
class B_2(private val value: Float, private val state: U0.i0_2, private val entry: t5.j_2,
          completion: kotlin.coroutines.Continuation<*>?) : of.SuspendTask {
    override suspend fun run() = state.animateTo(value, entry)
}
