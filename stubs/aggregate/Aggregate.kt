/*
 * Stands in for the Cloud Firestore client under invented names: the database (an in-memory document store,
 * documents by path), its queries, field paths and aggregate queries (count, sum and average computed from
 * the stored documents).
 */
package aggregate

/** A document as read: its path and fields, or null fields when there is no such document. */
data class DocumentSnapshot(val path: String, val data: Map<String, Any?>?) {
    val exists: Boolean get() = data != null
}

/** The database: documents by path ("users/ada"), each under its collection ("users"). */
class DocumentStore {
    private val documents = LinkedHashMap<String, Map<String, Any?>>()
    @JvmField @Volatile var indexConfiguration: String? = null

    @Synchronized
    fun get(path: String): DocumentSnapshot = DocumentSnapshot(checkDocument(path), documents[path])

    @Synchronized
    fun set(path: String, data: Map<String, Any?>, merge: Boolean) {
        val old = if (merge) documents[checkDocument(path)].orEmpty() else emptyMap()
        documents[checkDocument(path)] = LinkedHashMap(old).apply { putAll(data) }
    }

    @Synchronized
    fun update(path: String, data: Map<String, Any?>) {
        val old = documents[checkDocument(path)] ?: throw IllegalStateException("NOT_FOUND: No document to update: $path")
        documents[path] = LinkedHashMap(old).apply { putAll(data) }
    }

    @Synchronized
    fun delete(path: String) {
        documents.remove(checkDocument(path))
    }

    /** Writes are applied as they are made: once a write in progress is done, none is pending. */
    @Synchronized
    fun waitForPendingWrites() = Unit

    /** The documents right under a collection, or under every collection of that id for a collection group. */
    @Synchronized
    fun documentsIn(collection: String, group: Boolean): List<DocumentSnapshot> = documents.entries
        .filter { (path, _) ->
            val parent = path.substringBeforeLast('/')
            if (group) parent.substringAfterLast('/') == collection else parent == collection
        }
        .map { DocumentSnapshot(it.key, it.value) }

    private fun checkDocument(path: String): String {
        require(path.split('/').size % 2 == 0) { "Invalid document path: $path" }
        return path
    }

    companion object {
        @JvmField @Volatile var loggingEnabled = false
    }
}

/** A query over a collection: filters, orderings and a limit, run against the store's documents. */
class QueryRef(private val store: DocumentStore, private val path: String, private val group: Boolean) {
    private val filters = ArrayList<(Map<String, Any?>) -> Boolean>()
    private val orders = ArrayList<Pair<FieldRef, Boolean>>()
    private var limit = Long.MAX_VALUE

    fun where(field: FieldRef, operator: String, value: Any?): QueryRef = apply {
        filters.add { data ->
            val actual = field.valueIn(data)
            when (operator) {
                "==" -> compare(actual, value) == 0
                "!=" -> actual != null && compare(actual, value) != 0
                "<" -> compare(actual, value).let { it != null && it < 0 }
                "<=" -> compare(actual, value).let { it != null && it <= 0 }
                ">" -> compare(actual, value).let { it != null && it > 0 }
                ">=" -> compare(actual, value).let { it != null && it >= 0 }
                "array-contains" -> (actual as? List<*>)?.any { compare(it, value) == 0 } == true
                "in" -> (value as List<*>).any { compare(actual, it) == 0 }
                else -> throw IllegalArgumentException("Unknown operator: $operator")
            }
        }
    }

    fun orderBy(field: FieldRef, descending: Boolean): QueryRef = apply { orders.add(field to descending) }

    fun limit(count: Long): QueryRef = apply { limit = count }

    fun get(): List<DocumentSnapshot> {
        var docs = store.documentsIn(path, group).filter { doc -> filters.all { it(doc.data!!) } }
        // Like the real store, ordering by a field leaves out documents without it.
        for ((field, _) in orders) docs = docs.filter { field.valueIn(it.data!!) != null }
        val comparator = orders.map { (field, descending) ->
            Comparator<DocumentSnapshot> { a, b ->
                val c = compare(field.valueIn(a.data!!), field.valueIn(b.data!!)) ?: 0
                if (descending) -c else c
            }
        }.fold(Comparator<DocumentSnapshot> { _, _ -> 0 }) { acc, c -> acc.then(c) }
        return docs.sortedWith(comparator).take(minOf(limit, Int.MAX_VALUE.toLong()).toInt())
    }

    private fun compare(a: Any?, b: Any?): Int? = when {
        a == null || b == null -> if (a == b) 0 else null
        a is Number && b is Number -> a.toDouble().compareTo(b.toDouble())
        a is String && b is String -> a.compareTo(b)
        a is Boolean && b is Boolean -> a.compareTo(b)
        else -> if (a == b) 0 else null
    }
}

/** A dotted field path ("address.city"). */
class FieldRef private constructor(@JvmField val path: String) {
    fun valueIn(data: Map<String, Any?>): Any? =
        path.split('.').fold(data as Any?) { value, key -> (value as? Map<*, *>)?.get(key) }

    override fun equals(other: Any?) = other is FieldRef && other.path == path
    override fun hashCode() = path.hashCode()

    companion object {
        @JvmStatic
        fun of(path: String?): FieldRef = FieldRef(requireNotNull(path) { "Field path must not be null" })
    }
}

abstract class Aggregation(@JvmField val field: FieldRef?, @JvmField val alias: String) {
    internal abstract fun compute(docs: List<Map<String, Any?>>): Any?

    internal fun numbers(docs: List<Map<String, Any?>>): List<Number> = docs.mapNotNull { field!!.valueIn(it) as? Number }
}

class CountAggregation(field: FieldRef?, alias: String) : Aggregation(field, alias) {
    override fun compute(docs: List<Map<String, Any?>>): Any? = docs.size.toLong()
}

/** A sum stays a whole number while every summed value is one. */
class SumAggregation(field: FieldRef, alias: String) : Aggregation(field, alias) {
    override fun compute(docs: List<Map<String, Any?>>): Any? {
        val values = numbers(docs)
        return if (values.all { it is Long || it is Int }) values.sumOf { it.toLong() } else values.sumOf { it.toDouble() }
    }
}

/** The mean of the field's numeric values; null when no document has one. */
class AverageAggregation(field: FieldRef, alias: String) : Aggregation(field, alias) {
    override fun compute(docs: List<Map<String, Any?>>): Any? = numbers(docs).takeIf { it.isNotEmpty() }?.map { it.toDouble() }?.average()
}

class AggregationQuery(private val query: QueryRef, private val aggregations: List<Aggregation>) {
    /** Runs the query and computes each aggregation over the documents it matches. */
    fun get(source: Any?): AggregateSnapshot {
        val docs = query.get().map { it.data!! }
        return AggregateSnapshot(aggregations.map { it to it.compute(docs) })
    }
}

class AggregateSnapshot(private val values: List<Pair<Aggregation, Any?>>) {
    /** The value of the aggregation of [type] over [field] (any field for a count). */
    fun get(type: Class<out Aggregation>, field: String?): Any? = values.first { (aggregation, _) ->
        type.isInstance(aggregation) && (type == CountAggregation::class.java || aggregation.field?.path == field)
    }.second
}
