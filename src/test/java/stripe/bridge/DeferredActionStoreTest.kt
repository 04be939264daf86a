/*
 * Runs DeferredAction against store targets that share one AsyncQueue on the main looper and one
 * SqlitePersistence. The targets are a transaction runner with retry, index backfill, LRU garbage
 * collection, an overlay-building schema upgrade, stream opening and the online-state timer.
 * Follow-up work goes onto the queue, so the tests advance the main looper by the relevant delay
 * before checking results. The database is closed after each test.
 */
package stripe.bridge

import android.os.Looper
import com.google.android.gms.tasks.Tasks
import core.QueueRunner
import func.StreamHolder
import func.UpdateFunction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import connection.OnlineStateTracker
import queue.AsyncQueue
import remote.RemoteStore
import scheduling.GcScheduler
import session.BackfillScheduler
import store.IndexBackfiller
import store.LruGarbageCollector
import store.LruParams
import store.SqlitePersistence
import stream.Datastore
import stream.ManagedStream
import stream.StreamState

@RunWith(RobolectricTestRunner::class)
class DeferredActionStoreTest {
    private val queue = AsyncQueue(Looper.getMainLooper())
    private val persistence = SqlitePersistence()

    @After
    fun closeStore() = persistence.db.close()

    /**
     * Reads the first column of the first row, as COUNT queries return.
     */
    private fun count(sql: String) = persistence.query(sql).cursor().use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun transactionAttemptCommitsTheWritesOrRetries() {
        val datastore = Datastore()
        var attempts = 0
        val body = UpdateFunction { tx ->
            attempts++
            tx.set("rooms/a", attempts)
            // The first attempt writes rooms/a = 1 and fails; the second writes 2 and succeeds.
            if (attempts == 1) Tasks.forException<Any?>(IllegalStateException("contention")) else Tasks.forResult("done")
        }
        val runner = QueueRunner(RemoteStore(datastore), body, queue)
        DeferredAction(runner, 7).run()
        // The retry runs on the queue's looper, so that looper must be idled first; only the
        // second attempt's write is committed.
        ShadowLooper.idleMainLooper()
        assertEquals("done", runner.result.task.result)
        assertEquals(listOf(mapOf("rooms/a" to 2)), datastore.commits)
    }

    @Test
    fun maintenanceBackfillsCollectsAndBuildsOverlays() {
        // Three remote documents, two mutation batches for docs/3 by user u1, u1's mutation queue
        // and a pending BUILD_OVERLAYS migration.
        for (i in 1..3) persistence.execute("INSERT INTO remote_documents VALUES (?, ?, ?)", "docs/$i", "v$i", i)
        persistence.execute("INSERT INTO mutations VALUES ('u1', 1, 'docs/3', 'set-old')")
        persistence.execute("INSERT INTO mutations VALUES ('u1', 2, 'docs/3', 'set-new')")
        persistence.execute("INSERT INTO mutation_queues VALUES ('u1')")
        persistence.execute("INSERT INTO data_migrations VALUES ('BUILD_OVERLAYS')")

        val backfill = BackfillScheduler(IndexBackfiller(persistence, 2), queue)
        DeferredAction(backfill, 15).run()
        // The first pass stops after 2 index entries; the third comes from a pass queued
        // backfillDelayMs later.
        assertEquals(2, count("SELECT COUNT(*) FROM index_entries"))
        ShadowLooper.idleMainLooper(IndexBackfiller.backfillDelayMs, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(3, count("SELECT COUNT(*) FROM index_entries"))

        val gc = GcScheduler(LruGarbageCollector(persistence), LruParams(50), queue)
        DeferredAction(gc, 16).run()
        // Of docs/1 and docs/2 (docs/3 has mutations), the least recently read goes.
        assertEquals(listOf("docs/2", "docs/3"), paths("SELECT path FROM remote_documents ORDER BY path"))

        // The upgrade builds one overlay for docs/3 from its highest batch, 2 with set-new, and
        // deletes the migration row once done.
        DeferredAction(SchemaUpgrade(persistence), 17).run()
        assertEquals(listOf("docs/3 2 set-new"),
            paths("SELECT path || ' ' || largest_batch_id || ' ' || overlay FROM document_overlays WHERE uid = 'u1'"))
        assertEquals(0, count("SELECT COUNT(*) FROM data_migrations"))
    }

    private fun paths(sql: String): List<String> {
        val out = ArrayList<String>()
        // Collects the first column of each row as a string.
        persistence.query(sql).forEachRow { out.add(it.getString(0)) }
        return out
    }

    @Test
    fun streamOpensWithHealthCheckAndOfflineAfterTimeout() {
        var opened = 0
        val stream = ManagedStream({ opened++ }, queue)
        DeferredAction(StreamHolder(null, stream), 26).run()
        assertEquals(StreamState.Open, stream.state)
        assertEquals(1, opened)
        // Opening must call the open callback once, and advancing the looper by
        // healthCheckTimeoutMs must turn Open into Healthy.
        ShadowLooper.idleMainLooper(ManagedStream.healthCheckTimeoutMs, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(StreamState.Healthy, stream.state)

        val states = ArrayList<Int>()
        val tracker = OnlineStateTracker { states.add(it) }
        tracker.timer = Any()
        // With a timer set, the action clears it and reports state 3 once.
        DeferredAction(tracker, 27).run()
        assertNull(tracker.timer)
        assertEquals(listOf(3), states)
        try {
            // A second run with no timer must raise AssertionError and leave state 3; if it
            // returns normally, the IllegalStateException is not caught and the test fails.
            DeferredAction(tracker, 27).run()
            throw IllegalStateException("no assertion")
        } catch (e: AssertionError) {
            assertSame(3, tracker.state)
        }
    }
}
