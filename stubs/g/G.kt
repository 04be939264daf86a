/*
 * Stands in for a shrunk callback class picked by kind (g.c_2): 14 completes a call's future with the
 * response body or the failure; 18 is the Flutter scribe channel's method handler for its owner.
 */
package g

class c_2(@JvmField val target: Any, @JvmField val kind: Int) {
    fun onResponse(body: Any?) {
        (target as Pf.g_2).complete(body)
    }

    fun onFailure(error: Throwable) {
        (target as Pf.g_2).completeExceptionally(error)
    }
}
