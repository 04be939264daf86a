/*
 * Runs one of thirty deferred actions per run() call, chosen by kind: 0 through 28 are explicit,
 * and any other value passes second as a result to a RequestCallback. Each branch casts first and
 * second to the types it expects, so a kind must be paired with matching arguments or run() throws
 * ClassCastException. Most branches hand work to the objects passed in: attaching and detaching
 * LiveData observers, completing completers and futures, compressing images, loading playlists,
 * delivering messages and setting up threads. Several branches rely on locks on the passed objects
 * or on finally blocks to keep shared counts and permits consistent.
 */
package app.worker

import adapters.FunctionObserver
import android.content.Context
import android.content.Intent
import android.media.AudioRouting
import android.media.ImageWriter
import android.net.Uri
import android.os.Process
import android.os.StrictMode
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.S_2
import app.tagged.TaggedHolder
import camera.CameraSurface
import camera.ImmediateObservable
import camera.LiveDataSource
import camera.ObservedValue
import camera.ObserverAdapter
import camera.ObserverEntry
import camera.ObserverGroup
import camera.ValueObserver
import channels.PigeonChannel
import codec.support.LatchedTask
import com.google.android.gms.tasks.TaskCompletionSource
import completer.Completer
import compress.CompressRequest
import concurrency.GuardedRunner
import config.CompressConfig
import credentials.RequestCallback
import dispatch.DispatchRunnable
import engine.RequestProcessor
import exif.ExifReader
import formats.FormatRegistry
import futures.CompleterFuture
import imaging.ImageReleaseListener
import inject.ValueProvider
import intents.IntentHandler
import io.seon.androidsdk.service.D_2
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.Serializable
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import livedata.MergedLiveData
import logging.Logger
import logs.CompressLog
import messaging.BinaryMessenger
import messaging.DefaultCodec
import messaging.Reply
import observable.LiveDataObservable
import observers.ObserverLambda
import playlist.PlaylistLoader
import playlist.PlaylistTracker
import playlist.Variant
import playlists.PlaylistBundle
import providers.DeferredProvider
import providers.LazyProviderSet
import requests.Request
import scheduled.PendingTask
import scheduling.TaskQueue
import serial.SemaphoreExecutor
import tasks.TaskCall
import tasks.TaskLambda
import threads.TaskFuture
import threads.ThreadConfig
import webview.InstanceRegistry
import webview.JsChannel
import webview.WebViewLambda

/** Runs one of several deferred actions, selected by [kind], on [first] and [second]. */
class SwitchRunnable(val kind: Int, val first: Any?, val second: Any?) : Runnable {
    // Queues the provider until the set is initialized, otherwise adds its value directly.
    private fun addProvider() {
        val providerSet = (first) as LazyProviderSet
        val provider = (second) as ValueProvider
        // The lock on providerSet makes the null check and the add one step with respect to other
        // code locking the same set. As a result, a provider is either queued or has its value
        // added. Because provider.get() runs inside the lock, a slow provider holds the lock for
        // that whole time.
        synchronized(providerSet) {
            if (providerSet.values == null) {
                providerSet.pendingProviders.add(provider)
            } else {
                providerSet.values!!.add(provider.get())
            }
        }
    }

    override fun run() { when (kind) {
        0 -> {
            val owner = (first) as D_2
            // Nothing is posted when the routing reports no routed device. Otherwise the device
            // goes to owner.c inside a DispatchRunnable with kind 29.
            val routedDevice = ((second) as AudioRouting).routedDevice
            if (routedDevice == null) { }
            else {
                owner.c.post(DispatchRunnable(29, owner, routedDevice))
            }
        }
        1 -> {
            val entry = (first) as ObserverEntry
            val observer = (second) as androidx.lifecycle.Observer<Any?>
            // Kinds 1 and 2 are the two halves of observation. Kind 1 detaches the observer from
            // the entry's LiveData, and kind 2 attaches one with observeForever, which stays
            // attached until it is explicitly removed.
            entry.source().liveData().removeObserver(observer)
        }
        2 -> {
            val source = (first) as LiveDataSource
            val observer = (second) as ObserverAdapter
            source.liveData().observeForever(observer)
        }
        3 -> {
            val group = (first) as ObserverGroup
            val entry = (second) as ObserverEntry
            // Removal and the emptiness check share group.lock. When the last entry leaves, the
            // completer is set to null, then it and pendingFuture are cleared. The completer must
            // therefore be non-null at that moment, or the !! throws.
            synchronized(group.lock) {
                group.observers.remove(entry)
                if (group.observers.isEmpty()) {
                    group.completer!!.set(null)
                    group.completer = null
                    group.pendingFuture = null
                }
            }
        }
        4 -> {
            val observable = (first) as ImmediateObservable
            val observer = (second) as ValueObserver
            // Reading result.value may throw ExecutionException or InterruptedException. Either
            // one goes to onError instead of onValue, so the observer gets one callback unless
            // onValue itself throws.
            try {
                observer.onValue(observable.result.value)
                return
            } catch (e: ExecutionException) {
                observer.onError(e)
                return
            } catch (e: InterruptedException) {
                observer.onError(e)
                return
            }
        }
        5 -> {
            val deferrableSurface = (first) as CameraSurface
            val stackTrace = (second) as String
            try {
                // This blocks until the termination future completes. On success the active count
                // drops by one and is logged. Any failure logs stackTrace, the caller's stack trace.
                // It then rethrows as IllegalArgumentException, with closed and useCount read under
                // the surface lock.
                deferrableSurface.terminationFuture.get()
                deferrableSurface.logCounts(CameraSurface.activeCount.decrementAndGet(), CameraSurface.totalCount.get(), "Surface terminated")
                return
            } catch (e: Exception) {
                Logger.warn("DeferrableSurface", "Unexpected surface termination for $deferrableSurface\nStack Trace:\n$stackTrace")
                synchronized (deferrableSurface.lock) {
                        throw IllegalArgumentException(
                            String.format(
                                    "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                    deferrableSurface,
                                    deferrableSurface.closed,
                                    deferrableSurface.useCount
                                ),
                            e
                        )
                }
            }
        }
        6 -> {
            val observable = (first) as LiveDataObservable
            val completer = (second) as Completer
            // The completer is either set to the current value, or failed with
            // IllegalStateException when the LiveData holds no ObservedValue yet. Kind 8 does the
            // same read but stays silent when the value is empty.
            val current = observable.liveData.value as ObservedValue?
            if (current == null) {
                completer.setException(IllegalStateException("Observable has not yet been initialized with a value."))
                return
            }
            completer.set(current.value)
        }
        7 -> {
            val entry = (first) as Map.Entry<*, *>
            val observed = (second) as ObservedValue
            // The map key is the observer, and the entry's own value is not used.
            val observer = (entry.key) as ValueObserver
            observer.onValue(observed.value)
            return
        }
        8 -> {
            val observable = (first) as LiveDataObservable
            val observer = (second) as ValueObserver
            val current = observable.liveData.value as ObservedValue?
            if (current == null) { } else {
                observer.onValue(current.value)
            }
        }
        9 -> {
            val request = (first) as CompressRequest
            val context = (second) as Context
            // Arguments arrive as nine positional values in the order read below. A shorter list
            // or a value of the wrong type throws here, before any reply is sent.
            val list = (request.call.arguments) as List<Any>
            val imageBytes = (list[0]) as ByteArray
            val width = (list[1]) as Int
            val height = (list[2]) as Int
            val quality = (list[3]) as Int
            val rotate = (list[4]) as Int
            val autoCorrectionAngle = (list[5]) as Boolean
            val format = (list[6]) as Int
            val keepExif = (list[7]) as Boolean
            val inSampleSize = (list[8]) as Int
            // Orientation falls back to 0 when auto correction is off or the EXIF read throws, so
            // a bad header does not stop compression.
            val orientation = try {
                if (autoCorrectionAngle) {
                    ExifReader(ByteArrayInputStream(imageBytes)).rotationDegrees()
                } else {
                    0
                }
            } catch (e: Exception) {
                0
            }
            var targetWidth = width
            var targetHeight = height
            // For 90 or 270 degrees the target sides swap. For example, width 800 and height 600
            // with orientation 90 give targetWidth 600 and targetHeight 800.
            if (orientation == 90 || orientation == 270) {
                targetHeight = width
                targetWidth = height
            }

            // An unknown format replies null and returns before any output stream is created.
            val handler = FormatRegistry.handlers.get(format)
            if (handler == null) {
                CompressLog.log("No support format.")
                request.reply(null)
                return
            }
            // The requested rotate is added on top of the EXIF orientation. For example, 90 plus
            // 180 gives 270, and the sum is not reduced modulo 360 here.
            val rotationDegree = orientation + rotate
            val stream = ByteArrayOutputStream()
            // This block replies once: with the compressed bytes on success, or with null on any
            // Exception. The stream is closed in finally on both paths.
            try {
                handler.compress(context, imageBytes, stream, targetWidth, targetHeight, quality, rotationDegree, keepExif, inSampleSize)
                request.reply(stream.toByteArray())
            } catch (e: Exception) {
                if (CompressConfig.showLog) {
                    e.printStackTrace()
                }
                request.reply(null)
            } finally {
                stream.close()
            }
            return
        }
        10 -> {
            val reply = (first) as Reply?
            if (reply == null) { }
            else {
                // A null reply drops second without any error.
                reply.deliver(second)
            }
        }
        11 -> {
            val queue = (first) as TaskQueue
            val task = (second) as PendingTask
            queue.submit(task)
        }
        12 -> {
            val merged = (first) as MergedLiveData
            val source = (second) as MutableLiveData<Any?>?
            val observer = FunctionObserver(ObserverLambda(merged, 17), 2)
            if (source == null) {
                throw NullPointerException("source cannot be null")
            }
            val wrapper = S_2(source, observer)
            // putIfAbsent keeps the first wrapper registered for a source. A later add whose
            // stored observer differs throws, and observeForever runs only on the first add and
            // only while merged has active observers.
            val existing = merged.sources.putIfAbsent(source, wrapper)
            if (existing != null && existing.b != observer) {
                throw IllegalArgumentException("This source was already added with the different observer")
            }
            if (existing == null && merged.hasActiveObservers()) {
                source.observeForever(wrapper)
            }
        }
        13 -> {
            val task = (first) as LatchedTask
            val countDownLatch = (second) as CountDownLatch
            try {
                // countDown sits in finally, so a thread waiting on the latch is released even
                // when the task throws.
                task.run()
            } finally {
                countDownLatch.countDown()
            }
        }
        14 -> {
            val loader = (first) as PlaylistLoader
            val variant = (second) as Variant
            // The bundle for variant.uri is looked up in the tracker's state, and a missing entry
            // makes the cast to PlaylistBundle throw.
            val bundle = ((loader.trackerHolder.tracker) as PlaylistTracker).state.playlistBundles.get(variant.uri) as PlaylistBundle
            bundle.loadPlaylist(true)
        }
        15 -> {
            val completer = (first) as Completer
            val future = (second) as CompleterFuture
            // The completer is set to null before the future is cancelled with interruption
            // allowed.
            completer.set(null)
            future.cancel(true)
            return
        }
        16 -> {
            val bundle = (first) as PlaylistBundle
            val uri = (second) as Uri
            bundle.loadPending = false
            bundle.load(uri)
        }
        17 -> {
            val listener = (first) as ImageReleaseListener
            val imageWriter = (second) as ImageWriter
            listener.onImageReleased(imageWriter)
            return
        }
        18 -> {
            val runner = (first) as GuardedRunner
            val nested = (second) as SwitchRunnable
            // The signal opens before the monitor lock is taken. After that, monitor.b() is called
            // and nested runs, both while holding the lock on monitor.b.
            runner.signal.open()
            val monitor = runner.monitor
            synchronized (monitor.b) {
                monitor.b()
                nested.run()
            }
        }
        19 -> {
            val processor = (first) as RequestProcessor
            val request = (second) as Request
            // Processing runs on the calling thread, and its result replaces whatever latestResult
            // held before.
            processor.latestResult.set(processor.process(request, processor.config, 0))
        }
        20 -> {
            val deferred = (first) as DeferredProvider
            val provider = (second) as ValueProvider
            // provide may succeed only once, since a delegate other than EMPTY_PROVIDER means it
            // already ran. The handler and delegate are swapped under the lock, but the handler is
            // called after the lock is released. A null pendingHandler throws at the !!.
            if (deferred.delegate != DeferredProvider.EMPTY_PROVIDER) {
                throw IllegalStateException("provide() can be called only once.")
            }
            val handler = synchronized(deferred) {
                    val handler = deferred.pendingHandler
                    deferred.pendingHandler = null
                    deferred.delegate = provider
                    handler
            }
            handler!!.handle(provider)
        }
        21 -> {
            addProvider()
            return
        }
        22 -> {
            val handler = (first) as IntentHandler
            val intent = (second) as Intent
            handler.handle(intent)
        }
        23 -> {
            val call = (first) as TaskCall
            val taskCompletionSource = (second) as TaskCompletionSource<Any?>
            try {
                // Either the result of compute or any Exception it throws completes the task
                // source. An Error is not caught here.
                taskCompletionSource.setResult(call.compute())
            } catch (e: Exception) {
                taskCompletionSource.setException(e)
            }
        }
        24 -> {
            val channel = (first) as JsChannel
            val message = second as String
            val api = channel.api
            val callback = WebViewLambda(9)
            // The identifier is looked up in the API's instance registry for this exact channel
            // object.
            val identifier = (api.instanceManager as InstanceRegistry).identifierFor(channel)
            // With no identifier registered for this channel, nothing is sent. The message posted
            // is [identifier, message].
            if (identifier == null) {
                throw IllegalStateException("Could not find identifier for JavaScriptChannel.")
            }
            (PigeonChannel(
                        api.messenger as BinaryMessenger, "dev.flutter.pigeon.webview_flutter_android.JavaScriptChannelFlutterApi.postMessage", DefaultCodec(), null, 11
                    )).send(
                    ArrayList(Arrays.asList<Serializable>(identifier, message)),
                    TaskLambda(callback, 12)
                )
        }
        25 -> {
            val config = (first) as ThreadConfig
            val runnable = (second) as Runnable
            // The priority, and the StrictMode policy if one is set, are applied to the current
            // thread before the runnable runs. Both stay in effect on that thread afterwards.
            Process.setThreadPriority(config.priority)
            val threadPolicy = config.threadPolicy
            if (threadPolicy != null) {
                StrictMode.setThreadPolicy(threadPolicy)
            }
            runnable.run()
        }
        26 -> {
            val callable = (first) as Callable<*>
            val holder = (second) as TaggedHolder
            // The future comes from holder.target and is completed with the callable's value or
            // with any Exception it throws.
            val future = (holder.target) as TaskFuture
            try {
                future.complete(callable.call())
            } catch (e: Exception) {
                future.completeExceptionally(e)
            }
        }
        27 -> {
            val executor = (first) as SemaphoreExecutor
            val runnable = (second) as Runnable
            val semaphore = executor.semaphore
            // release and scheduleNext run in finally, so a runnable that throws still frees its
            // permit before scheduleNext is called.
            try {
                runnable.run()
            } finally {
                semaphore.release()
                executor.scheduleNext()
            }
            return
        }
        28 -> {
            val callback = (first) as RequestCallback
            val error = (second) as Exception
            // Kind 28 reports second as an error, while every kind not listed above passes second
            // to onResult without a type check.
            callback.onError(error)
        }
        else -> {
            val callback = (first) as RequestCallback
            callback.onResult(second)
        }
    }
    }
}
