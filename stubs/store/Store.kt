/*
 * Stands in for Firestore's SQLite local store (the tables data_migrations, mutation_queues, mutations,
 * remote_documents, index_entries and document_overlays, run in SQLite transactions), its index
 * backfiller and LRU garbage collector, and for the DataStore actor's scope, message queue and
 * queued updates.
 */
package store

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import auth.User
import channels.PollResult
import core.MutationBatch
import core.QueueRunner
import kotlinx.coroutines.CompletableDeferred
import java.util.function.Consumer
import java.util.function.Supplier

class SqlitePersistence(val db: SQLiteDatabase = SQLiteDatabase.create(null)) {
    init {
        db.execSQL("CREATE TABLE IF NOT EXISTS data_migrations (migration_name TEXT PRIMARY KEY)")
        db.execSQL("CREATE TABLE IF NOT EXISTS mutation_queues (uid TEXT PRIMARY KEY)")
        db.execSQL("CREATE TABLE IF NOT EXISTS mutations (uid TEXT, batch_id INTEGER, path TEXT, mutation TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS remote_documents (path TEXT PRIMARY KEY, contents TEXT, read_time INTEGER)")
        db.execSQL("CREATE TABLE IF NOT EXISTS index_entries (path TEXT PRIMARY KEY)")
        db.execSQL("CREATE TABLE IF NOT EXISTS document_overlays (uid TEXT, path TEXT, largest_batch_id INTEGER, overlay TEXT, PRIMARY KEY (uid, path))")
    }

    val remoteDocumentCache = RemoteDocumentCache(this)

    class Query(private val db: SQLiteDatabase, private val sql: String, private val args: Array<String>) {
        fun cursor(): Cursor = db.rawQuery(sql, args)

        fun forEachRow(consumer: Consumer<Cursor>): Int {
            var rows = 0
            cursor().use { while (it.moveToNext()) { rows++; consumer.accept(it) } }
            return rows
        }
    }

    fun query(sql: String, vararg args: String) = Query(db, sql, arrayOf(*args))

    fun execute(sql: String, vararg args: Any?) = db.execSQL(sql, args)

    fun getIndexManager(user: User) = IndexManager(user)

    /**
     * The index manager argument is ignored here, whereas Firestore's SQLite mutation queue keeps
     * it to record collection parents as batches are added.
     */
    fun getMutationQueue(user: User, indexManager: IndexManager): QueueRunner = SqliteMutationQueue(this, user)

    fun getDocumentOverlayCache(user: User) = DocumentOverlayCache(this, user)

    fun runTransaction(action: String, body: Runnable) {
        runTransaction(action, Supplier { body.run(); null })
    }

    fun runTransaction(action: String, body: Supplier<Any?>): Any? {
        db.beginTransaction()
        try {
            val result = body.get()
            db.setTransactionSuccessful()
            return result
        } finally {
            db.endTransaction()
        }
    }
}

/**
 * An empty holder here, unlike Firestore's SQLite index manager, which reads and writes index
 * entries.
 */
class IndexManager(val user: User)

class SqliteMutationQueue(private val persistence: SqlitePersistence, private val user: User) : QueueRunner(null, null, null) {
    override fun allMutationBatches(): List<MutationBatch> {
        val paths = LinkedHashMap<Int, MutableSet<String>>()
        val mutations = HashMap<Int, String>()
        persistence.query("SELECT batch_id, path, mutation FROM mutations WHERE uid = ? ORDER BY batch_id", user.uid)
            .forEachRow { row ->
                paths.getOrPut(row.getInt(0)) { LinkedHashSet() }.add(row.getString(1))
                mutations[row.getInt(0)] = row.getString(2)
            }
        return paths.map { (id, keys) -> MutationBatch(id, keys, mutations.getValue(id)) }
    }
}

class RemoteDocumentCache(private val persistence: SqlitePersistence) {
    /** The stored contents of each key; a key with no stored document maps to null. */
    fun getAll(keys: Set<*>): Map<Any?, String?> {
        val found = LinkedHashMap<Any?, String?>()
        for (key in keys) {
            // Firestore fills a key with no stored row with an invalid document rather than null.
            found[key] = persistence.query("SELECT contents FROM remote_documents WHERE path = ?", key as String)
                .cursor().use { if (it.moveToFirst()) it.getString(0) else null }
        }
        return found
    }
}

class DocumentOverlayCache(private val persistence: SqlitePersistence, private val user: User) {
    fun saveOverlay(path: String, largestBatchId: Int, overlay: String) {
        persistence.execute("INSERT OR REPLACE INTO document_overlays (uid, path, largest_batch_id, overlay) VALUES (?, ?, ?, ?)",
            user.uid, path, largestBatchId, overlay)
    }
}

/** Sets flags[0] when a migration row names the overlay build (kind 1). */
class FlagConsumer(private val flags: Array<Boolean>, private val kind: Int) : Consumer<Cursor> {
    override fun accept(row: Cursor) {
        if (kind == 1 && row.getString(0) == "BUILD_OVERLAYS") flags[0] = true
    }
}

/** Indexes up to [maxDocumentsPerPass] remote documents that have no index entry yet. */
class IndexBackfiller(val persistence: SqlitePersistence, private val maxDocumentsPerPass: Int = 50) {
    /**
     * A pass here only records paths in index_entries, without computing index values from field
     * indexes as Firestore's backfiller does.
     */
    fun backfill(): Int {
        val paths = ArrayList<String>()
        persistence.query("SELECT path FROM remote_documents WHERE path NOT IN (SELECT path FROM index_entries) ORDER BY path LIMIT ?",
            maxDocumentsPerPass.toString()).forEachRow { paths.add(it.getString(0)) }
        for (path in paths) persistence.execute("INSERT INTO index_entries (path) VALUES (?)", path)
        return paths.size
    }

    companion object {
        @JvmField var backfillDelayMs = 60_000L
    }
}

class GcResults(val documentsRemoved: Int)

class LruParams(val percentileToCollect: Int) {
    companion object {
        @JvmField var regularDelayMs = 5 * 60_000L
    }
}

/** Removes the least recently read percentile of remote documents that no pending mutation writes. */
class LruGarbageCollector(val persistence: SqlitePersistence) {
    /**
     * Candidates here are ordered by read_time; Firestore picks them by sequence number and also
     * removes targets.
     */
    fun collect(params: LruParams): GcResults {
        val candidates = ArrayList<String>()
        persistence.query("SELECT path FROM remote_documents WHERE path NOT IN (SELECT path FROM mutations) ORDER BY read_time")
            .forEachRow { candidates.add(it.getString(0)) }
        val count = candidates.size * params.percentileToCollect / 100
        for (path in candidates.take(count)) {
            persistence.execute("DELETE FROM remote_documents WHERE path = ?", path)
            persistence.execute("DELETE FROM index_entries WHERE path = ?", path)
        }
        return GcResults(count)
    }
}

/** The actor's message queue: closed once, after which a poll past the last message reports the close. */
class MessageQueue {
    private val messages = ArrayDeque<Any>()
    var closeCause: Throwable? = null
        private set
    var closed = false
        private set

    @Synchronized
    fun offer(message: Any): Boolean = !closed && messages.add(message)

    /**
     * forCancel is ignored, so queued messages stay pollable after a cancel, whereas a cancelled
     * kotlinx channel drops its buffered elements.
     */
    @Synchronized
    fun close(forCancel: Boolean, cause: Throwable?): Boolean {
        if (closed) return false
        closed = true
        closeCause = cause
        return true
    }

    @Synchronized
    fun poll(): Any? = messages.removeFirstOrNull() ?: if (closed) PollResult.closed(closeCause) else PollResult.empty
}

class StoreScope {
    val messageQueue = MessageQueue()
}

class UpdateAck {
    val deferred = CompletableDeferred<Any?>()

    fun completeWithError(error: Throwable) = deferred.completeExceptionally(error)
}

class UpdateMessage(val ack: UpdateAck = UpdateAck())
