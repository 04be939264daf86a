// Stands in for a task queue that keeps what is submitted in order.
package scheduling

import scheduled.PendingTask

class TaskQueue {
    @JvmField val tasks = ArrayList<PendingTask>()

    fun submit(task: PendingTask) {
        tasks.add(task)
    }
}
