/*
 * Stands in for Firestore's overlay recalculation: for each document, the latest mutation batch of the
 * user's queue that writes it becomes the document's overlay.
 */
package overlay

import core.QueueRunner
import store.DocumentOverlayCache

class OverlayBuilder(
    val remoteDocumentCache: Any?,
    val mutationQueue: Any?,
    val documentOverlayCache: Any?,
    val indexManager: Any?,
    val kind: Int,
) {
    fun buildOverlays(documents: Map<*, *>) {
        val batches = (mutationQueue as QueueRunner).allMutationBatches().sortedBy { it.batchId }
        for (key in documents.keys) {
            val latest = batches.lastOrNull { key in it.keys() } ?: continue
            (documentOverlayCache as DocumentOverlayCache).saveOverlay(key as String, latest.batchId, latest.mutation)
        }
    }
}
