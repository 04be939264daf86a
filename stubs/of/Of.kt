/* Stands in for kotlinx.coroutines types under the shrunk package of: the scope, the job and a suspend block. */
package of

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** CoroutineScope. */
interface F_2 : CoroutineScope

/** Job: [job] is the coroutine job it cancels. */
open class p0(@JvmField val job: Job = Job()) {
    fun cancel(cause: CancellationException?) = job.cancel(cause)
}

/** A suspend block that a scope launches. */
interface SuspendTask {
    suspend fun run()
}

object I_2 {
    /** launch(scope, context, block) with defaults by mask. */
    @JvmStatic
    fun p(scope: F_2, context: kotlin.coroutines.CoroutineContext?, block: Any, mask: Int): Job =
        scope.launch(context ?: kotlin.coroutines.EmptyCoroutineContext) { (block as SuspendTask).run() }
}
