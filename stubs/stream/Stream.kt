/*
 * Stands in for Firestore's backend datastore (commits are kept, in order) and a managed stream with
 * its state, listener and health-check timer.
 */
package stream

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import queue.AsyncQueue

class Datastore {
    val commits = ArrayList<Map<String, Any?>>()

    fun commit(writes: Map<String, Any?>): Task<Void?> {
        commits.add(LinkedHashMap(writes))
        return Tasks.forResult(null)
    }
}

enum class StreamState { Initial, Starting, Open, Healthy, Error, Backoff }

fun interface StreamListener {
    fun onOpen()
}

class ManagedStream(val listener: StreamListener, val workerQueue: AsyncQueue) {
    var state = StreamState.Initial
    var healthCheck: Any? = null

    companion object {
        @JvmField var healthCheckTimeoutMs = 10_000L
    }
}

class StreamAction(private val stream: ManagedStream, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // The health check: a stream still open when it fires is healthy.
            1 -> {
                stream.healthCheck = null
                if (stream.state == StreamState.Open) stream.state = StreamState.Healthy
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
