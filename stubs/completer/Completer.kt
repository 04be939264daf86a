// Stands in for androidx concurrent-futures' CallbackToFutureAdapter.Completer: completes its future.
package completer

import futures.CompleterFuture

open class Completer(@JvmField val future: CompleterFuture = CompleterFuture()) {
    fun set(value: Any?): Boolean = future.set(value)

    fun setException(error: Throwable): Boolean = future.setException(error)
}
