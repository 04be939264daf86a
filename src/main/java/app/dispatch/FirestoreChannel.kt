package app.dispatch

import aggregate.DocumentSnapshot
import aggregate.DocumentStore
import com.facebook.imagepipeline.nativecode.b_2
import java.util.concurrent.ConcurrentHashMap
import results.ListReply

// The message values of the document-store channel that ApiDispatcher reads, and the jobs it queues.

/** The app a message is for: its documents live in the store of that name. */
class AppHandle(@JvmField val appName: String)

/** A document request: the document's path, the fields to write and whether they merge into what is there. */
class RequestData @JvmOverloads constructor(
    @JvmField val path: String,
    @JvmField val data: Map<String, Any?>? = null,
    @JvmField val merge: Boolean? = null,
)

/**
 * A query's parameters: `where` holds [field, operator, value] triples, `orderBy` [field, descending]
 * pairs, and `limit` caps the number of documents.
 */
class QueryParameters @JvmOverloads constructor(
    @JvmField val where: List<List<Any?>>? = null,
    @JvmField val orderBy: List<List<Any?>>? = null,
    @JvmField val limit: Long? = null,
)

/** Where a get reads from: "server", "cache" or null for the default. */
class QueryOptions(@JvmField val source: String?)

enum class AggregateSource { SERVER }

enum class AggregateType { COUNT, SUM, AVERAGE }

/** One aggregate asked for: its type and, for sum and average, the field. */
class AggregateSpec(@JvmField val type: AggregateType, @JvmField val field: String?)

/** One aggregate's answer, in the order the specs were given. */
data class AggregateResponse(val type: AggregateType, val field: String?, val value: Double?)

/** Finds the document store of an app, one store per app name. */
object AppResolver {
    private val stores = ConcurrentHashMap<String, DocumentStore>()

    @JvmStatic
    fun resolve(app: AppHandle?): DocumentStore = stores.getOrPut(requireNotNull(app).appName) { DocumentStore() }
}

/** Reads one document (kind 2) and answers its snapshot. */
class DocumentTask(
    private val app: AppHandle?,
    private val request: RequestData?,
    private val handler: ListReply,
    private val kind: Int,
) : Runnable {
    override fun run() {
        try {
            handler.success(AppResolver.resolve(app).get(requireNotNull(request).path))
        } catch (e: Exception) {
            handler.error(e)
        }
    }
}

/** Runs a query and answers the snapshots of the documents it matches. */
class QueryTask(
    private val options: QueryOptions?,
    private val app: AppHandle?,
    private val path: String?,
    private val isCollectionGroup: Boolean?,
    private val parameters: QueryParameters?,
    private val handler: ListReply,
    private val kind: Int,
) : Runnable {
    override fun run() {
        try {
            val documents: List<DocumentSnapshot> = b_2.G(AppResolver.resolve(app), path, isCollectionGroup, parameters).get()
            handler.success(documents)
        } catch (e: Exception) {
            handler.error(e)
        }
    }
}
