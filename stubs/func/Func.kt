/*
 * Stands in for Firestore's function objects: the supplier that runs one LRU garbage collection, a
 * pair holder, and the caller's transaction body.
 */
package func

import com.google.android.gms.tasks.Task
import core.Transaction
import store.LruGarbageCollector
import store.LruParams
import java.util.function.Supplier

class PairSupplier(private val kind: Int, private val first: Any, private val second: Any) : Supplier<Any?> {
    override fun get(): Any? = when (kind) {
        16 -> (first as LruGarbageCollector).collect(second as LruParams)
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}

class StreamHolder(val primary: Any?, val secondary: Any?)

fun interface UpdateFunction {
    fun apply(transaction: Transaction): Task<*>
}
