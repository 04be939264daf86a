// Stands in for a request coalescer (the latest pending request is sent once) and a refreshable peer.
package peer

fun interface Refresher {
    fun refresh()
}

class RequestDispatcher(private val send: (Any) -> Unit) {
    val lock = Any()
    var pendingTask: Any? = null
    var pendingRequest: Any? = null

    fun submit(request: Any) = send(request)
}
