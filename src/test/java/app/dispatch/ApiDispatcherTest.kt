/*
 * Drives the indexed API dispatcher the way a platform channel would. The index picks the handler,
 * arguments arrive as a list, and the reply comes back through a callback. The document test
 * writes, updates, deletes, reads, queries and aggregates through successive indices, so its calls
 * must run in that order against shared store state. The other tests cover the dispatcher's
 * non-channel roles: task listeners, collection factories, extractor suppliers, insets handling,
 * fraud-detection settings and formatting of named values.
 */
package app.dispatch

import aggregate.DocumentSnapshot
import aggregate.DocumentStore
import android.view.View
import com.google.firebase.storage.s_2
import com.google.gson.internal.LinkedTreeMap
import com.stripe.android.PaymentsFraudDetectionDataRepositoryFactoryKt
import com.stripe.android.core.exception.StripeException
import com.stripe.android.financialconnections.utils.FinancialConnectionsFraudDetectionRepositoryFactoryKt
import extractors.DefaultExtractor
import insets.WindowInsetsState
import java.util.TreeSet
import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import listeners.TaskEventHandler
import listeners.TaskStateHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pairs.NamedValue

@RunWith(RobolectricTestRunner::class)
class ApiDispatcherTest {
    /**
     * One app handle for every channel call in a test, so writes made through it are seen by later
     * reads.
     */
    private val app = AppHandle("api-test")

    /** Sends a channel message through the dispatcher of [index] and waits for its reply. */
    private fun call(index: Int, vararg args: Any?): List<*> {
        // The reply may arrive on another thread, so the call waits on a latch for up to five
        // seconds and fails if none arrives.
        val latch = CountDownLatch(1)
        var answer: Any? = null
        ApiDispatcher(index).onMessage(arrayListOf(*args)) { answer = it; latch.countDown() }
        assertTrue(latch.await(5, TimeUnit.SECONDS))
        return answer as List<*>
    }

    @Test
    fun documentChannelWritesReadsQueriesAndAggregates() {
        // Index 4 sets a document; three cities are stored before the update.
        call(4, app, RequestData("cities/sf", mapOf("name" to "SF", "pop" to 870L)))
        call(4, app, RequestData("cities/la", mapOf("pop" to 3900L)))
        call(4, app, RequestData("cities/ny", mapOf("pop" to 8300L)))
        // Index 5 updates an existing document and replies with a one-element list holding null.
        // Updating a missing path replies with the exception's class name in slot 1.
        assertEquals(listOf(null), call(5, app, RequestData("cities/sf", mapOf("pop" to 880L))))
        assertEquals("IllegalStateException", call(5, app, RequestData("cities/xx", mapOf("pop" to 1L)))[1])
        // Index 6 deletes ny, which leaves only sf and la for the query and the aggregates.
        call(6, app, RequestData("cities/ny"))
        // Index 3 reads sf back with the update merged: name stays "SF" and pop is 880.
        assertEquals(DocumentSnapshot("cities/sf", mapOf("name" to "SF", "pop" to 880L)), call(3, app, RequestData("cities/sf"))[0])

        // pop > 500 with the order flag true returns la (3900) before sf (880), so true means
        // descending.
        val byPop = QueryParameters(where = listOf(listOf("pop", ">", 500)), orderBy = listOf(listOf("pop", true)))
        val found = call(7, app, "cities", false, byPop, QueryOptions(null))[0] as List<*>
        assertEquals(listOf("cities/la", "cities/sf"), found.map { (it as DocumentSnapshot).path })

        // The aggregates see the two remaining documents: count 2, sum 880 + 3900 = 4780 and
        // average 2390, all returned as doubles.
        val specs = listOf(AggregateSpec(AggregateType.COUNT, null), AggregateSpec(AggregateType.SUM, "pop"), AggregateSpec(AggregateType.AVERAGE, "pop"))
        assertEquals(
            listOf(AggregateResponse(AggregateType.COUNT, null, 2.0), AggregateResponse(AggregateType.SUM, "pop", 4780.0),
                AggregateResponse(AggregateType.AVERAGE, "pop", 2390.0)),
            call(8, app, "cities", null, AggregateSource.SERVER, specs, false)[0],
        )
        // Index 2 sets the store's logging flag from its single argument.
        call(2, true)
        assertTrue(DocumentStore.loggingEnabled)
    }

    @Test
    fun storageSnapshotReachesItsListener() {
        val seen = ArrayList<s_2>()
        val snapshot = s_2(10, 100)
        // Indices 10 and 11 hand the same snapshot object, unchanged, to their listener.
        ApiDispatcher(10).c(TaskEventHandler { seen.add(it) }, snapshot)
        ApiDispatcher(11).c(TaskStateHandler { seen.add(it) }, snapshot)
        assertEquals(listOf(snapshot, snapshot), seen)
    }

    @Test
    fun collectionFactoriesAndExtractors() {
        // construct returns a new collection whose type depends on the index.
        assertTrue(ApiDispatcher(12).construct() is TreeSet<*>)
        assertTrue(ApiDispatcher(16).construct() is ConcurrentSkipListMap<*, *>)
        assertTrue(ApiDispatcher(0).construct() is LinkedTreeMap<*, *>)
        val dispatcher = ApiDispatcher(3)
        // supply builds a new one-element extractor array on each call, with flags 16.
        val first = dispatcher.supply()
        assertEquals(16, (first.single() as DefaultExtractor).flags)
        assertNotSame(first[0], dispatcher.supply()[0])
    }

    @Test
    fun insetsPadTheViewAndFraudDetectionFollowsItsSetting() {
        // Indices 22, 25 and 0 all pad the view by the left, top, right and bottom insets and
        // report them consumed.
        for (index in listOf(22, 25, 0)) {
            val view = View(RuntimeEnvironment.getApplication())
            assertSame(WindowInsetsState.CONSUMED, ApiDispatcher(index).onApplyInsets(view, WindowInsetsState(1, 2, 3, 4)))
            assertEquals(listOf(1, 2, 3, 4), listOf(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom))
        }
        // Index 21 follows the advanced-signals setting, so turning it off disables detection,
        // while index 0 still reports it enabled.
        PaymentsFraudDetectionDataRepositoryFactoryKt.advancedFraudSignalsEnabled = false
        assertFalse(ApiDispatcher(21).provideFraudDetectionEnabled())
        assertTrue(ApiDispatcher(0).provideFraudDetectionEnabled())
        val error = StripeException("blocked")
        // Index 21 appends the error to the financial-connections reporter's list.
        ApiDispatcher(21).reportFraudDetectionError(error)
        assertSame(error, FinancialConnectionsFraudDetectionRepositoryFactoryKt.reported.last())
    }

    @Test
    fun formatsNamedValues() {
        // apply_2 formats as "name: value" and passes null through as null.
        assertEquals("size: 3", ApiDispatcher(0).apply_2(NamedValue("size", 3)))
        assertEquals(null, ApiDispatcher(27).apply_2(null))
    }
}
