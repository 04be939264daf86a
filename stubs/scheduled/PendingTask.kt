// Stands in for a task waiting in a queue.
package scheduled

class PendingTask(@JvmField val name: String)
