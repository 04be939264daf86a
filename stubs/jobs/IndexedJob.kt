/* Stands in for the Flutter Firestore plugin's per-call jobs: kind 8 waits for an app's pending writes, kind 6 sets logging. */
package jobs

import aggregate.DocumentStore
import app.dispatch.AppHandle
import app.dispatch.AppResolver
import results.ListReply

class IndexedJob(private val kind: Int, private val arg: Any?, private val handler: ListReply) : Runnable {
    override fun run() {
        try {
            when (kind) {
                8 -> AppResolver.resolve(arg as AppHandle?).waitForPendingWrites()
                6 -> DocumentStore.loggingEnabled = arg as Boolean
                else -> throw IllegalArgumentException("Unknown job kind $kind")
            }
            handler.success(null)
        } catch (e: Exception) {
            handler.error(e)
        }
    }
}
