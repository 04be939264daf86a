// Stands in for the futures helpers (Guava's Futures and AsyncFunction, and androidx concurrent-futures'
// completer future) as the shrunk code names them.
package futures

import concurrent.ListenableFuture

/** The future a completer.Completer completes. */
class CompleterFuture : ListenableFuture() {
    fun set(value: Any?): Boolean = complete(value, null)

    fun setException(error: Throwable): Boolean = complete(null, error)
}

interface AsyncTransform {
    fun apply(o: Any?): ListenableFuture
}

object Futures {
    @JvmStatic
    fun immediateFuture(value: Any?): ListenableFuture = CompleterFuture().also { it.set(value) }
}
