/*
 * Stands in for a task-chain step (shrunk ma.f_2): the step ([a]: source of the first task, executor,
 * results kept by the continuation) and the failures its listener keeps ([failures]).
 */
package ma

import com.google.android.gms.tasks.Task
import java.util.concurrent.Executor

fun interface TaskSource {
    fun a(): Task<Any?>
}

class TaskStep(@JvmField val l: TaskSource, @JvmField val g: Executor) {
    @JvmField val results = ArrayList<Any?>()
}

class f_2(@JvmField val a: TaskStep, @JvmField val b: Executor) {
    @JvmField val failures = ArrayList<Exception>()
}
