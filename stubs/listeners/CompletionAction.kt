// Stands in for Firestore's transaction-runner completion step: commit after the body, or retry the attempt.
package listeners

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import core.QueueRunner
import core.Transaction
import queue.AsyncQueue
import stripe.bridge.DeferredAction

class CompletionAction(private val kind: Int, private val runner: QueueRunner, private val transaction: Transaction) :
    OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        if (kind != 1) throw IllegalArgumentException("Unknown kind $kind")
        if (task.isSuccessful) {
            transaction.commit().addOnCompleteListener((runner.asyncQueue as AsyncQueue).executor) { commit ->
                if (commit.isSuccessful) runner.result.setResult(task.result) else retryOrFail(commit.exception!!)
            }
        } else {
            retryOrFail(task.exception!!)
        }
    }

    /**
     * Counts down attempts and goes on after any error; Firestore's runner does so only for errors
     * it deems retryable, and fails at once on the rest.
     */
    private fun retryOrFail(e: Exception) {
        if (runner.attemptsRemaining > 0) {
            runner.attemptsRemaining--
            (runner.asyncQueue as AsyncQueue).executor.execute(DeferredAction(runner, 7))
        } else {
            runner.result.setException(e)
        }
    }
}
