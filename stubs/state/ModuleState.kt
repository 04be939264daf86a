// Stands in for Okio's AsyncTimeout: one timed entry, and the watchdog queue that all entries share.
package state

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import locks.ModuleLock

open class ModuleState {
    @JvmField var next: ModuleState? = null
    @JvmField var deadlineNanos = 0L

    /** Queues this entry, by deadline, to come due after [timeoutMillis]; the first entry makes the queue's head. */
    fun enter(timeoutMillis: Long) {
        lock.lock()
        try {
            val start = head ?: ModuleState().also { head = it }
            deadlineNanos = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(timeoutMillis)
            var prev: ModuleState = start
            while (true) {
                val after = prev.next
                if (after == null || after.deadlineNanos > deadlineNanos) break
                prev = after
            }
            next = prev.next
            prev.next = this
            if (prev === start) moduleLock.signal()
        } finally {
            lock.unlock()
        }
    }

    /** Runs on the watchdog thread once this entry is due. */
    open fun process() {}

    companion object {
        @JvmField val lock = ReentrantLock()
        @JvmField val moduleLock = ModuleLock(lock.newCondition())
        @JvmField var head: ModuleState? = null
    }
}
