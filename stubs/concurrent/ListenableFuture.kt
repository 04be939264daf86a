// Stands in for Guava's ListenableFuture as the shrunk camera and ads code uses it (raw): a settable future
// that runs its listeners once it completes.
package concurrent

import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Guava's ListenableFuture is an interface; this is a concrete future.
 */
open class ListenableFuture : Future<Any?> {
    private val done = CountDownLatch(1)
    private val listeners = ArrayList<Pair<Runnable, Executor>>()
    private var value: Any? = null
    private var error: Throwable? = null
    private var cancelled = false

    fun addListener(listener: Runnable, executor: Executor) {
        synchronized(this) { if (!isDone) { listeners.add(listener to executor); return } }
        executor.execute(listener)
    }

    /** Completes with [value] or [error]; false when already complete. */
    protected fun complete(value: Any?, error: Throwable?, cancel: Boolean = false): Boolean {
        val toRun: List<Pair<Runnable, Executor>>
        synchronized(this) {
            if (isDone) return false
            this.value = value
            this.error = error
            this.cancelled = cancel
            done.countDown()
            toRun = ArrayList(listeners)
            listeners.clear()
        }
        // An executor that throws stops later listeners and reaches the caller, while Guava's
        // AbstractFuture logs it and goes on.
        toRun.forEach { (r, e) -> e.execute(r) }
        return true
    }

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean = complete(null, null, true)

    override fun isCancelled(): Boolean = cancelled

    override fun isDone(): Boolean = done.count == 0L

    override fun get(): Any? {
        done.await()
        return result()
    }

    override fun get(timeout: Long, unit: TimeUnit): Any? {
        if (!done.await(timeout, unit)) throw TimeoutException()
        return result()
    }

    private fun result(): Any? {
        if (cancelled) throw CancellationException()
        error?.let { throw ExecutionException(it) }
        return value
    }
}
