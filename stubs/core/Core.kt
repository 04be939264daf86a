/*
 * Stands in for Firestore's core: the transaction runner (remote store, the caller's update function,
 * the worker queue, the attempts left and the result), which the SQLite store also uses as the
 * mutation queue of a user, its mutation batches, the supplier that runs one index backfill pass,
 * and a transaction's writes.
 */
package core

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import store.IndexBackfiller
import stream.Datastore
import java.util.function.Supplier

open class QueueRunner(
    val remoteStore: Any?,
    val updateFunction: Any?,
    val asyncQueue: Any?,
    var attemptsRemaining: Int = 5,
) {
    val result = TaskCompletionSource<Any?>()

    open fun allMutationBatches(): List<MutationBatch> = emptyList()
}

/** One batch of a user's mutations: the document keys it writes and the mutation it applies. */
class MutationBatch(val batchId: Int, private val keys: Set<String>, val mutation: String) {
    fun keys(): Collection<String> = keys
}

class StoreSupplier(private val backfiller: IndexBackfiller, private val kind: Int) : Supplier<Any?> {
    override fun get(): Any? = when (kind) {
        10 -> backfiller.backfill()
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}

class Transaction(val datastore: Datastore) {
    val writes = LinkedHashMap<String, Any?>()

    fun set(key: String, value: Any?) {
        writes[key] = value
    }

    fun commit(): Task<Void?> = datastore.commit(writes)
}
