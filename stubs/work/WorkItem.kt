/*
 * Stands in for the Flutter Firestore plugin's write jobs: 26 sets the index configuration, 28 sets a document
 * (merging when asked), 27 updates one (its arguments come request first), 29 deletes one.
 */
package work

import app.dispatch.AppHandle
import app.dispatch.AppResolver
import app.dispatch.RequestData
import results.ListReply

class WorkItem(private val first: Any?, private val second: Any?, private val handler: ListReply, private val kind: Int) : Runnable {
    override fun run() {
        try {
            when (kind) {
                26 -> AppResolver.resolve(first as AppHandle?).indexConfiguration = second as String?
                28 -> (second as RequestData).let { AppResolver.resolve(first as AppHandle?).set(it.path, it.data.orEmpty(), it.merge == true) }
                27 -> (first as RequestData).let { AppResolver.resolve(second as AppHandle?).update(it.path, it.data.orEmpty()) }
                29 -> AppResolver.resolve(first as AppHandle?).delete((second as RequestData).path)
                else -> throw IllegalArgumentException("Unknown work kind $kind")
            }
            handler.success(null)
        } catch (e: Exception) {
            handler.error(e)
        }
    }
}
