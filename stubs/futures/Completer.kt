// Stands in for a future's completer (androidx.concurrent's CallbackToFutureAdapter.Completer).
package futures

import java.util.concurrent.CompletableFuture

class Completer {
    val future = CompletableFuture<Any?>()

    fun cancel() = future.cancel(false)

    fun fail(error: Throwable) = future.completeExceptionally(error)

    fun complete(value: Any?) = future.complete(value)
}
