// Stands in for Okio's AsyncTimeout.awaitTimeout: the watchdog's wait for the next due entry.
package queue

import java.util.concurrent.TimeUnit
import state.ModuleState

object StateQueue {
    /** How long an empty queue waits before the watchdog may stop. */
    @JvmField var idleMillis = 60_000L

    /**
     * Called with ModuleState.lock held. Returns the due entry, taken off the queue; null when it
     * waited instead; the head when the queue stayed empty for [idleMillis].
     */
    @JvmStatic
    @Throws(InterruptedException::class)
    fun awaitNext(): ModuleState? {
        val head = ModuleState.head ?: return null
        val node = head.next
        if (node == null) {
            val start = System.nanoTime()
            ModuleState.moduleLock.await(idleMillis, TimeUnit.MILLISECONDS)
            val idle = head.next == null && System.nanoTime() - start >= TimeUnit.MILLISECONDS.toNanos(idleMillis)
            return if (idle) head else null
        }
        val waitNanos = node.deadlineNanos - System.nanoTime()
        if (waitNanos > 0) {
            ModuleState.moduleLock.awaitNanos(waitNanos)
            return null
        }
        head.next = node.next
        node.next = null
        return node
    }
}
