/*
 * Routes calls from several unrelated callback interfaces through one object, and the index passed
 * at construction picks the branch each override takes. An index that no branch names lands in
 * that method's default branch, so an index chosen for one interface still selects something in
 * every other. For messages, onMessage unpacks a positional argument list, gives a fresh result
 * list and the reply continuation to a handler, and queues a job on
 * FlutterFirebasePlugin.cachedThreadPool, so the work runs off the calling thread. The other
 * overrides keep no state besides index and forward to fixed static functions or constructors.
 */
package app.dispatch

import aggregate.Aggregation
import aggregate.AggregationQuery
import aggregate.AverageAggregation
import aggregate.CountAggregation
import aggregate.FieldRef
import aggregate.QueryRef
import aggregate.SumAggregation
import android.view.View
import background.AggregateJob
import callback.Continuation
import collections.IndexedList
import com.facebook.imagepipeline.nativecode.b_2
import com.google.android.material.textfield.F_2
import com.google.firebase.storage.s_2
import com.google.firebase.storage.z_2
import com.google.gson.internal.ObjectConstructor
import com.stripe.android.PaymentsFraudDetectionDataRepositoryFactoryKt
import com.stripe.android.core.exception.StripeException
import com.stripe.android.core.frauddetection.FraudDetectionEnabledProvider
import com.stripe.android.core.frauddetection.FraudDetectionErrorReporter
import com.stripe.android.financialconnections.lite.FinancialConnectionsSheetLiteActivity
import com.stripe.android.financialconnections.utils.FinancialConnectionsFraudDetectionRepositoryFactoryKt
import com.stripe.android.payments.StripeBrowserLauncherActivity
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity
import extractors.DefaultExtractor
import extractors.ExtractorItem
import insets.InsetsListener
import insets.WindowInsetsState
import io.flutter.plugins.firebase.core.FlutterFirebasePlugin
import java.util.Arrays
import jobs.IndexedJob
import listeners.TaskEventHandler
import listeners.TaskStateHandler
import media.ExtractorSupplier
import media.StreamExtractor
import messaging.MessageReceiver
import pairs.NamedValue
import parsing.ParserConfig
import responses.CompletionHandler
import responses.ResponseHandler
import results.ReplyHandler
import results.ResultHandler
import transform.Transformer
import work.WorkItem

/**
 * Shared implementation of several callback interfaces; [index] selects the behaviour of each call.
 */
class ApiDispatcher(@JvmField val index: Int) : MessageReceiver, F_2, z_2, ObjectConstructor<Any>,
    FraudDetectionEnabledProvider, InsetsListener, FraudDetectionErrorReporter, Transformer, ExtractorSupplier {

    /**
     * Every branch expects message to be an ArrayList with its elements at fixed positions. A
     * different message type fails the cast, a short list throws IndexOutOfBoundsException, and a
     * wrong element type throws ClassCastException, all before a job is queued. Null elements pass
     * through, because each element cast is to a nullable type.
     */
    override fun onMessage(message: Any?, reply: Continuation) {
        // Indexes 0 to 7 each have a branch, and every other index, such as 8 or 21, takes the
        // aggregation branch at the end.
        when (index) {
            0 -> {
                // Each call makes a new list and hands it with reply to its handler, so concurrent
                // messages never share a list.
                val list = ArrayList<Any?>()
                // Only the first element is read, and any further elements are ignored.
                val app = (message as ArrayList<*>)[0] as AppHandle?
                val handler = ResultHandler(list, reply, 28)
                // The job is only queued, so onMessage returns before the work finishes, and the
                // outcome can reach the caller only through the handler that holds reply.
                FlutterFirebasePlugin.cachedThreadPool.execute(IndexedJob(8, app, handler))
            }
            1 -> {
                val list = ArrayList<Any?>()
                val args = message as ArrayList<*>
                val app = args[0] as AppHandle?
                val name = args[1] as String?
                val handler = ResponseHandler(list, reply)
                FlutterFirebasePlugin.cachedThreadPool.execute(WorkItem(app, name, handler, 26))
            }
            2 -> {
                val list = ArrayList<Any?>()
                // The single argument is a nullable Boolean and is queued as it stands, so null
                // reaches the job unchanged.
                val enabled = (message as ArrayList<*>)[0] as Boolean?
                val handler = CompletionHandler(list, reply)
                FlutterFirebasePlugin.cachedThreadPool.execute(IndexedJob(6, enabled, handler))
            }
            3 -> {
                val list = ArrayList<Any?>()
                val args = message as ArrayList<*>
                val app = args[0] as AppHandle?
                val request = args[1] as RequestData?
                val handler = ResultHandler(list, reply, 21)
                FlutterFirebasePlugin.cachedThreadPool.execute(DocumentTask(app, request, handler, 2))
            }
            4 -> {
                val list = ArrayList<Any?>()
                val args = message as ArrayList<*>
                val app = args[0] as AppHandle?
                val request = args[1] as RequestData?
                val handler = ReplyHandler(list, reply, 22)
                FlutterFirebasePlugin.cachedThreadPool.execute(WorkItem(app, request, handler, 28))
            }
            5 -> {
                val list = ArrayList<Any?>()
                val args = message as ArrayList<*>
                val app = args[0] as AppHandle?
                val request = args[1] as RequestData?
                val handler = ResultHandler(list, reply, 22)
                FlutterFirebasePlugin.cachedThreadPool.execute(WorkItem(request, app, handler, 27))
            }
            6 -> {
                val list = ArrayList<Any?>()
                val args = message as ArrayList<*>
                val app = args[0] as AppHandle?
                val request = args[1] as RequestData?
                val handler = ReplyHandler(list, reply, 23)
                FlutterFirebasePlugin.cachedThreadPool.execute(WorkItem(app, request, handler, 29))
            }
            7 -> {
                val list = ArrayList<Any?>()
                val args = message as ArrayList<*>
                // Five positional arguments: app, path, isCollectionGroup, parameters and options,
                // in that order.
                val app = args[0] as AppHandle?
                val path = args[1] as String?
                val isCollectionGroup = args[2] as Boolean?
                val parameters = args[3] as QueryParameters?
                val options = args[4] as QueryOptions?
                val handler = ResultHandler(list, reply, 23)
                // QueryTask takes options first and app second, so its argument order differs from
                // the message's, and reordering one side means reordering the other.
                FlutterFirebasePlugin.cachedThreadPool.execute(
                    QueryTask(options, app, path, isCollectionGroup, parameters, handler, 0)
                )
            }
            else -> {
                // Six positional arguments, with queries at position 4 and isCollectionGroup last
                // at 5, unlike index 7 where isCollectionGroup comes third.
                val list = ArrayList<Any?>()
                val args = message as ArrayList<*>
                val app = args[0] as AppHandle?
                val path = args[1] as String?
                val parameters = args[2] as QueryParameters?
                val source = args[3] as AggregateSource?
                val queries = args[4] as List<*>?
                val isCollectionGroup = args[5] as Boolean?
                val handler = ReplyHandler(list, reply, 24)
                // Unlike every other branch, this one resolves the app and builds the query and
                // its aggregations on the calling thread. A failure in any of these steps
                // therefore throws out of onMessage, and nothing is queued.
                val query: QueryRef = b_2.G(AppResolver.resolve(app), path, isCollectionGroup, parameters)
                val fields = ArrayList<Aggregation>()
                // queries is cast to a non-null list of specs here, so a null list fails the cast
                // before the loop runs.
                @Suppress("UNCHECKED_CAST")
                for (spec in queries as List<AggregateSpec>) {
                    // Ordinals 0, 1 and 2 map to count, sum and average; any other type is skipped.
                    when (spec.type.ordinal) {
                        0 -> fields.add(CountAggregation(null, "count"))
                        1 -> fields.add(SumAggregation(FieldRef.of(spec.field), "sum"))
                        2 -> fields.add(AverageAggregation(FieldRef.of(spec.field), "average"))
                    }
                }
                // At least one spec must have ordinal 0, 1 or 2, or fields[0] throws
                // IndexOutOfBoundsException. Example: a sum spec on price followed by a count spec
                // gives fields [sum(price), count], so first is the sum and rest holds the count.
                val first = fields[0]
                val rest = fields.subList(1, fields.size).toTypedArray()
                // The aggregation list is rebuilt as first followed by rest, which keeps the
                // specs' order.
                val aggregations = IndexedList(1)
                aggregations.add(first)
                aggregations.addAll(Arrays.asList(*rest))
                val aggregationQuery = AggregationQuery(query, aggregations)
                // The job receives the raw queries list as well as the built query, so it still
                // sees every spec, including any whose type was skipped.
                FlutterFirebasePlugin.cachedThreadPool.execute(
                    AggregateJob(aggregationQuery, source, queries, handler, 6)
                )
            }
        }
    }

    /**
     * Index 27 returns the input unchanged apart from the cast, and null passes. Any other index
     * needs a non-null NamedValue and renders it as text, so name "a" with value 1 becomes "a: 1".
     */
    override fun apply_2(input: Any?): Any? {
        return when (index) {
            27 -> input as ExtractorItem?
            else -> {
                val pair = input as NamedValue
                "${pair.name}: ${pair.value}"
            }
        }
    }

    /**
     * Index 10 treats target as a TaskEventHandler and every other index treats it as a
     * TaskStateHandler. Both cast snapshot to s_2 and pass it to the handler's callback, so a
     * target of the other kind throws ClassCastException.
     */
    override fun c(target: Any?, snapshot: Any?) {
        when (index) {
            10 -> {
                val handler = target as TaskEventHandler
                val value = snapshot as s_2
                handler.callback.invoke(value)
            }
            else -> {
                val handler = target as TaskStateHandler
                val value = snapshot as s_2
                handler.callback.invoke(value)
            }
        }
    }

    /**
     * Indexes 12 to 19 each make one of gson's default collections or maps, in gson's order, and any
     * other index falls through to a LinkedTreeMap.
     */
    override fun construct(): Any {
        // Every call returns a new, empty instance, so no two callers share a collection.
        return when (index) {
            12 -> java.util.TreeSet<Any>()
            13 -> LinkedHashSet<Any>()
            14 -> java.util.ArrayDeque<Any>()
            15 -> ArrayList<Any>()
            16 -> java.util.concurrent.ConcurrentSkipListMap<Any, Any>()
            17 -> java.util.concurrent.ConcurrentHashMap<Any, Any>()
            18 -> java.util.TreeMap<Any, Any>()
            19 -> LinkedHashMap<Any, Any>()
            else -> com.google.gson.internal.LinkedTreeMap<Any, Any>()
        }
    }

    /**
     * index is not consulted: every call returns a new one-element array holding a fresh
     * DefaultExtractor built with ParserConfig.DEFAULT.
     */
    override fun supply(): Array<StreamExtractor> {
        return arrayOf<StreamExtractor>(DefaultExtractor(ParserConfig.DEFAULT, 16))
    }

    /**
     * Index 22 and index 25 each pick one activity's static function, and every other index falls
     * to Stripe3ds2TransactionActivity.q. Whatever the chosen function returns is passed back
     * unchanged.
     */
    override fun onApplyInsets(view: View, insets: WindowInsetsState): WindowInsetsState {
        return when (index) {
            22 -> FinancialConnectionsSheetLiteActivity.m(view, insets)
            25 -> StripeBrowserLauncherActivity.n(view, insets)
            else -> Stripe3ds2TransactionActivity.q(view, insets)
        }
    }

    /**
     * Only index 21 asks the payments factory, and any other index, 22 included, asks the
     * financial connections factory.
     */
    override fun provideFraudDetectionEnabled(): Boolean {
        return when (index) {
            21 -> PaymentsFraudDetectionDataRepositoryFactoryKt.a()
            else -> FinancialConnectionsFraudDetectionRepositoryFactoryKt.a()
        }
    }

    /**
     * index is not consulted, so every error goes to the financial connections factory's b, even
     * from an instance whose index 21 reads the payments factory above.
     */
    override fun reportFraudDetectionError(e: StripeException) {
        FinancialConnectionsFraudDetectionRepositoryFactoryKt.b(e)
    }

    /**
     * The resolver is discarded and only index is kept, so this constructor behaves exactly like
     * the primary one.
     */
    constructor(resolver: AppResolver, index: Int) : this(index)
}
