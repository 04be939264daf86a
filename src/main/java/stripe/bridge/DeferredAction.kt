/*
 * Runs one of many unrelated deferred actions, picked by an integer kind, on a target whose type
 * depends on that kind; a kind paired with the wrong target fails with a ClassCastException when
 * run. Several branches post further work: kinds 6, 7 and 26 hand new callbacks to handlers, tasks
 * or queues, and kinds 15 and 16 enqueue a fresh DeferredAction with the same target and kind, so
 * each run schedules the next one. Any kind outside 0 to 28 treats the target as a Refresher.
 */
package stripe.bridge

import android.app.Activity
import android.content.Context
import android.database.Cursor
import android.hardware.camera2.CameraDevice
import android.os.Build
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.View.MeasureSpec
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import auth.User
import availability.AvailabilityForwarder
import bandwidth.MeterListener
import broadcast.ReceiverRegistration
import capture.CaptureRequestHolder
import check.Conditions
import com.google.android.gms.internal.play_billing.p0
import com.google.android.gms.tasks.Task
import com.google.android.material.button.MaterialButton
import com.google.firebase.storage.t_2
import com.reactnativestripesdk.CustomPaymentMethodActivity
import common.Check
import connection.OnlineStateTracker
import core.QueueRunner
import core.StoreSupplier
import core.Transaction
import dispatch.PairedAction
import func.PairSupplier
import func.StreamHolder
import func.UpdateFunction
import java.util.Locale
import kotlin.jvm.internal.Ref
import listeners.CompletionAction
import navigation.RouteHandle
import network.NetworkCallbackHolder
import overlay.OverlayBuilder
import peer.Refresher
import peer.RequestDispatcher
import pending.ReadyListener
import queue.AsyncQueue
import queue.TimerId
import receivers.StateReceiver
import recreate.ActivityRecreator
import recreate.RecreationCallbacks
import remote.RemoteStore
import scheduling.GcScheduler
import scheduling.ScheduledReopen
import session.BackfillScheduler
import session.CameraStateCallback
import session.CaptureSessionOwner
import session.PendingCallbacks
import session.SessionStateCallback
import store.FlagConsumer
import store.GcResults
import store.IndexBackfiller
import store.LruGarbageCollector
import store.LruParams
import store.SqlitePersistence
import stream.Datastore
import stream.ManagedStream
import stream.StreamAction
import stream.StreamState
import widget.PendingDialog

/**
 * Runnable that performs one of several deferred actions on [target], chosen by [kind].
 */
class DeferredAction(val target: Any, val kind: Int) : Runnable {

    /**
     * The kind is fixed at construction and nothing is stored in this object, so each call to
     * run() repeats the same action on the same target.
     */
    override fun run() {
        when (kind) {
            // Measures the view at exactly its current width and height, then lays it out at its
            // current bounds, so its children are placed again without its own size changing; a
            // 300 by 200 view is measured as exactly 300 by 200.
            0 -> {
                val v =
                    target as ExactMeasureView
                v.measure(MeasureSpec.makeMeasureSpec(v.width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(v.height, MeasureSpec.EXACTLY))
                v.layout(v.left, v.top, v.right, v.bottom)
            }
            // Finishes the custom payment method activity directly, with no check that it is
            // already finishing.
            1 -> {
                val activity =
                    target as CustomPaymentMethodActivity
                activity.finish()
            }
            // Unlike kinds 0 and 3, nothing is measured here: requestLayout and invalidate only
            // schedule a later layout pass and redraw.
            2 -> {
                val v =
                    target as RefreshingView
                v.requestLayout()
                v.invalidate()
            }
            // Same exact measure-and-layout as kind 0, for an ExactLayoutView target.
            3 -> {
                val v =
                    target as ExactLayoutView
                v.measure(MeasureSpec.makeMeasureSpec(v.width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(v.height, MeasureSpec.EXACTLY))
                v.layout(v.left, v.top, v.right, v.bottom)
            }
            // The list is read from the ObjectRef when the action runs, so whatever list was
            // stored there after this runnable was built is the one finished; the element must be
            // a List of activities.
            4 -> {
                val activities =
                    (target as Ref.ObjectRef<*>).element as List<Activity>

                for (activity in activities) {
                    activity.finish()
                }
            }
            5 -> {
                val dialog =
                    target as PendingDialog
                dialog.show()
            }
            // Recreates the activity unless it is already finishing.
            6 -> {
                val activity =
                    target as Activity
                if (!activity.isFinishing) {
                    val mainHandler = ActivityRecreator.mainHandler
                    val requestRelaunchMethod = ActivityRecreator.requestRelaunchMethod
                    val sdk = Build.VERSION.SDK_INT
                    // From API 28 recreate() is used directly and the reflective path below is
                    // skipped.
                    if (sdk >= Build.VERSION_CODES.P) {
                        activity.recreate()
                    } else {
                        // Every return@relaunch leaves this block and falls through to the plain
                        // recreate() after it; only the successful reflective path returns from
                        // run() itself.
                        run relaunch@{
                            // On API 26 and 27 the relaunch needs the reflected requestRelaunch
                            // method, so without it the reflective path is abandoned.
                            if (
                                (sdk == Build.VERSION_CODES.O || sdk == Build.VERSION_CODES.O_MR1) &&
                                requestRelaunchMethod == null
                            ) {
                                return@relaunch
                            }
                            // The reflective path also needs at least one of the two reflected
                            // stop methods.
                            if (
                                ActivityRecreator.performStopMethod == null &&
                                ActivityRecreator.performStopMethodAlt == null
                            ) {
                                return@relaunch
                            }
                            // Any throwable from the reflective calls is swallowed by the catch
                            // below and leads to the fallback recreate().
                            try {
                                // A null token or main thread read from the activity also falls
                                // back to plain recreate().
                                val token =
                                    ActivityRecreator.tokenField.get(activity)
                                        ?: return@relaunch
                                val mainThread =
                                    ActivityRecreator.mainThreadField.get(activity)
                                        ?: return@relaunch
                                val application = activity.getApplication()
                                // The callbacks are registered before the relaunch, and the first
                                // PairedAction is posted with the token beforehand, so both are in
                                // place by the time the main handler processes them after this run
                                // returns.
                                val callbacks =
                                    RecreationCallbacks(activity)
                                application.registerActivityLifecycleCallbacks(callbacks)
                                mainHandler.post(PairedAction(1, callbacks, token))
                                val relaunchThroughThread =
                                    sdk == Build.VERSION_CODES.O || sdk == Build.VERSION_CODES.O_MR1
                                try {
                                    if (relaunchThroughThread) {
                                        // On API 26 and 27 relaunch through the activity thread instead of recreate().
                                        requestRelaunchMethod.invoke(mainThread,
                                            token, null, null, 0,
                                            false, null,
                                            null,
                                            false,
                                            false)
                                    } else {
                                        activity.recreate()
                                    }
                                } finally {
                                    // Posted in finally, so the second PairedAction with the
                                    // application and callbacks is queued even when the relaunch
                                    // throws.
                                    mainHandler.post(PairedAction(2, application, callbacks))
                                }
                                // Returning here keeps the fallback recreate() from running a
                                // second time.
                                return
                            } catch (t: Throwable) {
                                // Fall back to recreate() below.
                            }
                        }
                        activity.recreate()
                    }
                }
            }
            // Builds a Transaction on the remote store's datastore, runs the runner's update
            // function with it, and attaches a CompletionAction to the returned task on the async
            // queue's executor.
            7 -> {
                val runner =
                    target as QueueRunner
                val remoteStore =
                    runner.remoteStore as RemoteStore
                val transaction =
                    Transaction(remoteStore.datastore as Datastore)
                ((runner.updateFunction as UpdateFunction)
                    .apply(
                        transaction) as Task<Any?>)
                    .addOnCompleteListener(
                        (runner.asyncQueue as AsyncQueue).executor,
                        CompletionAction(1, runner, transaction))
            }
            // ON_PAUSE goes out only when no activity is resumed, and ON_STOP only when none is
            // started and a pause has already been sent, so stop never comes before pause; with
            // resumed 0 and started 1 only ON_PAUSE is sent.
            8 -> {
                val owner =
                    target as ProcessLifecycleOwner
                val registry = owner.registry
                if (owner.resumedCounter == 0) {
                    owner.pauseSent = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                if (owner.startedCounter == 0 && owner.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    owner.stopSent = true
                }
            }
            9 -> {
                val camera = target as CameraDevice
                camera.close()
            }
            // A cancelled reopen does nothing; otherwise the camera's state must be 8 or 7,
            // checked before any open is tried.
            10 -> {
                val reopen =
                    target as ScheduledReopen
                if (!reopen.cancelled) {
                    Conditions.checkState(
                        null,
                        ((reopen.callback as CameraStateCallback).camera.state == 8) ||
                                ((reopen.callback as CameraStateCallback).camera.state == 7))
                    // shouldActiveResume picks a forced open over a normal open of the camera
                    // device.
                    if (
                        (reopen.callback as CameraStateCallback)
                            .shouldActiveResume()
                    ) {
                        (reopen.callback as CameraStateCallback)
                            .camera
                            .tryForceOpenCameraDevice(true)
                    } else {
                        (reopen.callback as CameraStateCallback)
                            .camera
                            .tryOpenCameraDevice(true)
                    }
                }
            }
            11 -> {
                (target as CaptureSessionOwner).session.close()
            }
            12 -> {
                (target as ReadyListener).onReady()
            }
            // The finally below clears the pending list even when dispatch throws, so the same
            // callbacks are never dispatched twice.
            13 -> {
                val callbacks =
                    target as PendingCallbacks
                // Held under their lock. An empty pending list returns from run() without
                // dispatching.
                synchronized(callbacks.lock) {
                    if (callbacks.pending.isEmpty()) return
                    try {
                        callbacks.dispatch(callbacks.pending)
                    } finally {
                        callbacks.pending.clear()
                    }
                }
            }
            // The LinkedHashSet keeps insertion order, so callbacks are told in the order they
            // were added, each passed itself as the argument.
            14 -> {
                val callbacks =
                    target as LinkedHashSet<SessionStateCallback>
                for (callback in callbacks) {
                    callback.onSessionFinished(callback)
                }
            }
            // Runs the index backfill in a transaction, then enqueues a new kind 15 action after
            // backfillDelayMs and stores it as the scheduled task, so the backfill repeats while
            // that task stays queued.
            15 -> {
                val scheduler =
                    target as BackfillScheduler
                val backfiller =
                    scheduler.backfiller as IndexBackfiller
                val documentsWritten =
                    backfiller.persistence.runTransaction(
                        "Backfill Indexes",
                        StoreSupplier(backfiller, 10)) as Int
                // The document count is the Int that the backfill transaction returned.
                p0.T(1, "IndexBackfiller", "Documents written: %s",
                    documentsWritten)
                scheduler.scheduledTask =
                    (scheduler.queue as AsyncQueue).enqueueAfterDelay(TimerId.INDEX_BACKFILL,
                        IndexBackfiller.backfillDelayMs,
                        DeferredAction(scheduler, 15))
            }
            // Collects garbage with the scheduler's LRU parameters, marks the scheduler as having
            // run, and enqueues the next kind 16 action after regularDelayMs; the GcResults value
            // is not used here.
            16 -> {
                val scheduler =
                    target as GcScheduler
                val collector = scheduler.collector as LruGarbageCollector
                val parameters = scheduler.params as LruParams
                collector.persistence.runTransaction("Collect garbage",
                    PairSupplier(16,
                        collector, parameters)) as GcResults
                scheduler.hasRun = true
                scheduler.scheduledTask =
                    (scheduler.queue as AsyncQueue).enqueueAfterDelay(TimerId.GARBAGE_COLLECTION,
                        LruParams.regularDelayMs,
                        DeferredAction(scheduler, 16))
            }
            17 -> {
                val upgrade =
                    target as SchemaUpgrade
                // A one-element array acts as a mutable flag that FlagConsumer can set while the
                // migration rows are read.
                val buildOverlaysPending = arrayOf(false)
                val persistence = upgrade.persistence as SqlitePersistence
                persistence.query("SELECT migration_name FROM data_migrations")
                    .forEachRow(FlagConsumer(buildOverlaysPending, 1))
                if (buildOverlaysPending[0]) {
                    // The ids of the users that have a mutation queue.
                    val userIds: MutableSet<String> =
                        HashSet()
                    val mutationQueueUserIds: Cursor =
                        persistence.query("SELECT DISTINCT uid FROM mutation_queues")
                            .cursor()
                    // On failure the cursor is closed before rethrowing, with any error from close
                    // added as suppressed; on success it is closed after the loop.
                    try {
                        while (mutationQueueUserIds.moveToNext()) {
                            userIds.add(mutationQueueUserIds.getString(0))
                        }
                    } catch (t: Throwable) {
                        try {
                            mutationQueueUserIds.close()
                        } catch (t2: Throwable) {
                            t.addSuppressed(t2)
                        }
                        throw t
                    }
                    mutationQueueUserIds.close()
                    val remoteDocumentCache = persistence.remoteDocumentCache

                    // For each user with a mutation queue, the keys of all its mutation batches
                    // are gathered in a set, so a key shared by several batches is fetched once,
                    // and overlays are built from the remote documents for those keys.
                    for (userId in userIds) {
                        val user =
                            User(
                                userId)

                        // The user's mutation queue.
                        val mutationQueue =
                            persistence.getMutationQueue(user,
                                persistence.getIndexManager(user))
                        val mutations: MutableSet<Any?> =
                            HashSet()
                        for (batch in (mutationQueue as QueueRunner).allMutationBatches()) {
                            mutations.addAll(batch.keys())
                        }

                        val documentOverlayCache =
                            persistence.getDocumentOverlayCache(user)
                        // create overlays for the mutation batches.
                        val overlayBuilder =
                            OverlayBuilder(remoteDocumentCache,
                                mutationQueue, documentOverlayCache,
                                persistence.getIndexManager(user), 18)
                        overlayBuilder.buildOverlays(
                            remoteDocumentCache.getAll(mutations))
                    }
                    // The migration row is deleted only after every user has been processed, so a
                    // failure earlier leaves it in place and the work runs again on the next call.
                    persistence.execute(
                        "DELETE FROM data_migrations WHERE migration_name = ?",
                        "BUILD_OVERLAYS")
                }
            }
            18 -> {
                (target as AvailabilityForwarder).callback.onCameraAccessPrioritiesChanged()
            }
            19 -> {
                val button =
                    target as MaterialButton
                MaterialButton.a(button)
            }
            20 -> {
                val task =
                    target as t_2
                // a() sits in finally, so it is called even when k() throws.
                try {
                    task.k()
                } finally {
                    task.a()
                }
            }
            21 -> {
                val route =
                    target as RouteHandle
                // Completes the route with a null result.
                route.complete(null)
            }
            // Unregisters the receiver from the same context stored in the registration.
            22 -> {
                val registration =
                    target as ReceiverRegistration
                (registration.context as Context)
                    .unregisterReceiver(
                        registration.receiver as StateReceiver)
            }
            23 -> {
                val receiver =
                    target as StateReceiver
                // The player state is updated only while the receiver's state is active.
                if (receiver.state.active) {
                    receiver.owner
                        .player.updateState(3, false)
                }
            }
            24 -> {
                val holder =
                    target as CaptureRequestHolder
                // The completer is set once and then cleared, so a second run finds null and does
                // nothing.
                val completer =
                    holder.completer
                completer?.set(
                    null)
                holder.completer = null
            }
            25 -> {
                val holder =
                    target as NetworkCallbackHolder
                // The listener is read through a reference that can come back null; in that case
                // the update is skipped.
                val listener =
                    holder.listenerRef.get() as MeterListener?
                if (listener != null) {
                    val type = holder.observer.networkType()
                    val meter = listener.meter
                    synchronized(meter) {
                        // Proceeds only when the meter's type is 0 or it resets on type changes,
                        // and the type differs or no country is known; a meter at type 0 moving to
                        // type 2 proceeds.
                        if (
                            (meter.networkType == 0 || meter.resetOnNetworkTypeChange) &&
                            (meter.networkType != type || meter.lastCountry == null)
                        ) {
                            // The new type is stored before the early return, while the country
                            // stays null for types 1, 0 and 8, so the next callback enters this
                            // block again.
                            meter.networkType = type

                            // Do nothing if the network type is unknown or offline.
                            if (type == 1 ||
                                type == 0 ||
                                type == 8
                            ) {
                                return
                            }

                            // Fetch the country code if needed.
                            if (meter.lastCountry == null) {
                                val context = meter.context
                                val telephonyManager =
                                    if (context != null) context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager? else null
                                val networkCountryIso = telephonyManager?.networkCountryIso
                                meter.lastCountry =
                                    if (telephonyManager != null && !TextUtils.isEmpty(networkCountryIso)) {
                                        Check.toUpperInvariant(networkCountryIso)
                                    } else {
                                        Check.toUpperInvariant(Locale.getDefault().country)
                                    }
                            }

                            // Commit statistics for the previous network type before
                            // starting to accumulate for the new one.
                            meter.bitrateEstimate = meter.initialBitrateEstimate(type)
                            val nowMs = SystemClock.elapsedRealtime()
                            // Elapsed time counts only while streams are active: a sample started
                            // at 1000 ms with now at 4500 ms gives 3500, and with no streams it is
                            // 0.
                            val elapsedTimeMs =
                                if (meter.streamCount > 0) (nowMs - meter.sampleStartTimeMs).toInt() else
                                    0
                            meter.notifyBandwidthSample(
                                meter.sampleBytesTransferred,
                                elapsedTimeMs,
                                meter.bitrateEstimate)
                            // The sample window and the totals start from zero for the new network
                            // type, and the time-to-first-byte estimator is emptied so old samples
                            // don't weigh on it.
                            meter.sampleStartTimeMs = nowMs
                            meter.sampleBytesTransferred = 0L
                            meter.totalBytesTransferred = 0L
                            meter.totalElapsedTimeMs = 0L
                            val timeToFirstByteEstimator =
                                meter.estimator
                            timeToFirstByteEstimator.samples.clear()
                            timeToFirstByteEstimator.currentSortOrder = -1
                            timeToFirstByteEstimator.nextSampleIndex = 0
                            timeToFirstByteEstimator.totalWeight = 0
                        }
                    }
                }
            }
            26 -> {
                val holder = target as StreamHolder
                val stream =
                    holder.secondary as ManagedStream
                p0.T(1, stream.javaClass.simpleName,
                    "(%x) Stream is open",
                    System.identityHashCode(stream))
                // The stream is marked open before its listener is told, so code run from onOpen
                // sees the Open state.
                stream.state = StreamState.Open
                stream.listener.onOpen()

                // Schedule a health check timer if none is pending.
                if (stream.healthCheck == null) {
                    stream.healthCheck =
                        stream.workerQueue.enqueueAfterDelay(TimerId.HEALTH_CHECK_TIMEOUT,
                            ManagedStream.healthCheckTimeoutMs,
                            StreamAction(stream, 1))
                }
            }
            27 -> {
                val tracker = target as OnlineStateTracker
                // The timer field is cleared first because this action is that timer firing; the
                // assertion then requires the tracker still to be in state 1.
                tracker.timer = null
                Check.hardAssert("Timer should be canceled if we transitioned to a different state.",
                    tracker.state == 1)
                val firestoreErrorMessage = "Backend didn't respond within 10 seconds\n"
                tracker.logWarning(firestoreErrorMessage)
                tracker.updateState(3)
            }
            28 -> {
                val dispatcher = target as RequestDispatcher
                // Under the lock the pending request is taken and cleared before it is submitted,
                // so each stored request is submitted at most once.
                synchronized(dispatcher.lock) {
                    dispatcher.pendingTask = null
                    val captured = dispatcher.pendingRequest
                    if (captured != null) {
                        dispatcher.pendingRequest = null
                        dispatcher.submit(captured)
                    }
                }
            }
            else -> {
                // Any kind not matched above refreshes the target as a Refresher.
                val refresher =
                    target as Refresher
                refresher.refresh()
            }
        }
    }
}
