/* Stands in for kotlinx.coroutines types under the shrunk package of: the job, a suspend block, its launch in a scope (I_2) and a cancellable continuation. */
package of

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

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
    fun p(scope: CoroutineScope, context: kotlin.coroutines.CoroutineContext?, block: Any, mask: Int): Job =
        scope.launch(context ?: kotlin.coroutines.EmptyCoroutineContext) { (block as SuspendTask).run() }
}

/** CancellableContinuation: resumed once with a result, or cancelled (b), which runs [onCancel]. */
class l(private val onCancel: (Throwable?) -> Unit = {}) : kotlin.coroutines.Continuation<Any?> {
    override val context: kotlin.coroutines.CoroutineContext = kotlin.coroutines.EmptyCoroutineContext
    @JvmField var result: Result<Any?>? = null

    override fun resumeWith(result: Result<Any?>) {
        if (this.result == null) this.result = result
    }

    fun b(cause: Throwable?): Boolean {
        if (result != null) return false
        result = Result.failure(cause ?: CancellationException())
        onCancel(cause)
        return true
    }
}
