// Stands in for a serial executor: one task at a time on the given executor, each step a SwitchRunnable(27).
package serial

import app.worker.SwitchRunnable
import java.util.ArrayDeque
import java.util.concurrent.Executor
import java.util.concurrent.Semaphore

class SemaphoreExecutor(private val executor: Executor) : Executor {
    @JvmField val semaphore = Semaphore(1)
    private val tasks = ArrayDeque<Runnable>()

    override fun execute(command: Runnable) {
        synchronized(tasks) { tasks.add(SwitchRunnable(27, this, command)) }
        scheduleNext()
    }

    fun scheduleNext() {
        if (!semaphore.tryAcquire()) return
        val next = synchronized(tasks) { tasks.poll() }
        if (next == null) semaphore.release() else executor.execute(next)
    }
}
