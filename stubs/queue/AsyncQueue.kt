// Stands in for Firestore's AsyncQueue: a serial worker on one looper, with delayed tasks named by timer id.
package queue

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

enum class TimerId { INDEX_BACKFILL, GARBAGE_COLLECTION, HEALTH_CHECK_TIMEOUT }

class AsyncQueue(looper: Looper) {
    private val handler = Handler(looper)
    val executor = Executor { handler.post(it) }

    class DelayedTask(val timerId: TimerId, private val handler: Handler, private val task: Runnable) {
        fun cancel() = handler.removeCallbacks(task)
    }

    fun enqueueAfterDelay(timerId: TimerId, delayMs: Long, task: Runnable): DelayedTask {
        handler.postDelayed(task, delayMs)
        return DelayedTask(timerId, handler, task)
    }
}
