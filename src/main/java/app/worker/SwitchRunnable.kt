package app.worker

import adapters.FunctionObserver
import android.content.Context
import android.content.Intent
import android.media.AudioRouting
import android.media.ImageWriter
import android.net.Uri
import android.os.Handler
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
import com.google.android.gms.internal.ads.cF
import com.google.android.gms.tasks.TaskCompletionSource
import completer.Completer
import compress.CompressRequest
import concurrency.GuardedRunner
import config.CompressConfig
import credentials.RequestCallback
import dispatch.DispatchRunnable
import engine.RequestProcessor
import engine.Signal
import exif.ExifReader
import formats.FormatRegistry
import futures.CompleterFuture
import handlers.FormatHandler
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
import java.util.concurrent.Semaphore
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
        // While values is null the provider is only queued. The null check and the add share the
        // lock on providerSet, so a provider is never both queued and added.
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
            val geofenceManager = (first) as D_2
            val routedDevice = ((second) as AudioRouting).routedDevice
            // With no routed device nothing is posted.
            if (routedDevice == null) { }
            else {
                (geofenceManager.c as Handler).post(DispatchRunnable(29, geofenceManager, routedDevice))
            }
        }
        1 -> {
            val geofenceListener = (first) as ObserverEntry
            val observer = (second) as androidx.lifecycle.Observer<Any?>
            geofenceListener.source().liveData().removeObserver(observer)
        }
        2 -> {
            val createTable = (first) as LiveDataSource
            val observer = (second) as ObserverAdapter
            createTable.liveData().observeForever(observer)
        }
        3 -> {
            val geofenceService = (first) as ObserverGroup
            val geofenceListener = (second) as ObserverEntry
            // Removing the last observer completes the completer with null and clears completer
            // and pendingFuture together under the lock. If completer is already null when the set
            // empties, the !! throws.
            synchronized(geofenceService.lock) {
                geofenceService.observers.remove(geofenceListener)
                if (geofenceService.observers.isEmpty()) {
                    geofenceService.completer!!.set(null)
                    geofenceService.completer = null
                    geofenceService.pendingFuture = null
                }
            }
        }
        4 -> {
            val geofenceRegistration = (first) as ImmediateObservable
            val geofenceRegistrationListener = (second) as ValueObserver
            try {
                // Reading the result value may throw. ExecutionException and InterruptedException
                // both go to onError, so the listener gets exactly one callback per run.
                geofenceRegistrationListener.onValue(geofenceRegistration.result.value)
                return
            } catch (e_: ExecutionException) {
                geofenceRegistrationListener.onError(e_)
                return
            } catch (e_: InterruptedException) {
                geofenceRegistrationListener.onError(e_)
                return
            }
        }
        5 -> {
            val deferrableSurface = (first) as CameraSurface
            val str = (second) as String
            try {
                // This blocks until the termination future completes. On success the active count
                // drops by one and is logged. Any failure logs str as the caller's stack trace. It
                // then rethrows as IllegalArgumentException, with closed and useCount read under
                // the surface lock.
                deferrableSurface.terminationFuture.get()
                deferrableSurface.logCounts(CameraSurface.activeCount.decrementAndGet(), CameraSurface.totalCount.get(), "Surface terminated")
                return
            } catch (e_: Exception) {
                Logger.warn("DeferrableSurface", "Unexpected surface termination for $deferrableSurface\nStack Trace:\n$str")
                synchronized (deferrableSurface.lock) {
                        throw IllegalArgumentException(
                            String.format(
                                    "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                    deferrableSurface,
                                    deferrableSurface.closed,
                                    deferrableSurface.useCount
                                ),
                            e_
                        )
                }
            }
        }
        6 -> {
            val geofenceObservable = (first) as LiveDataObservable
            val completer = (second) as Completer
            // A null value means nothing has been emitted yet. The completer fails with
            // IllegalStateException rather than completing with null.
            val data_ = (geofenceObservable.liveData as LiveData<*>).value as ObservedValue?
            if (data_ == null) {
                completer.setException(IllegalStateException("Observable has not yet been initialized with a value."))
                return
            }
            completer.set(data_.value)
        }
        7 -> {
            val entry = (first) as Map.Entry<*, *>
            val data_ = (second) as ObservedValue
            val geofenceListener = (entry.key) as ValueObserver
            geofenceListener.onValue(data_.value)
            return
        }
        8 -> {
            val geofenceObservable = (first) as LiveDataObservable
            val geofenceListener = (second) as ValueObserver
            // Without a value yet the listener is simply not called.
            val data_ = (geofenceObservable.liveData as LiveData<*>).value as ObservedValue?
            if (data_ == null) { } else {
                geofenceListener.onValue(data_.value)
            }
        }
        9 -> {
            val audioDeviceModule = (first) as CompressRequest
            val joinTimeoutMs = (second) as Context
            // The arguments must be nine items in this order: bytes, width, height, quality,
            // rotate, autoCorrectionAngle, format, keepExif, inSampleSize. A wrong type throws
            // ClassCastException out of run() before any reply is sent.
            val list = (audioDeviceModule.call.arguments) as List<Any>
            val imageBytes = (list[0]) as ByteArray
            val width = (list[1]) as Int
            val height = (list[2]) as Int
            val quality = (list[3]) as Int
            val rotate = (list[4]) as Int
            val autoCorrectionAngle = (list[5]) as Boolean
            val format = (list[6]) as Int
            val keepExif = (list[7]) as Boolean
            val inSampleSize = (list[8]) as Int
            // EXIF rotation is read only when autoCorrectionAngle is set. Any read failure counts
            // as 0 degrees.
            val orientation = try {
                if (autoCorrectionAngle) {
                    ExifReader(ByteArrayInputStream(imageBytes)).rotationDegrees()
                } else {
                    0
                }
            } catch (e_: Exception) {
                0
            }
            var i7 = width
            var i8 = height
            // Width and height are swapped for 90 and 270 degrees. For example, 800x600 with EXIF
            // 90 is passed on as 600 wide and 800 high.
            if (orientation == 90 || orientation == 270) {
                i8 = width
                i7 = height
            }

            // An unregistered format replies null and skips compression.
            val bitmapEditor = FormatRegistry.handlers.get(format) as FormatHandler?
            if (bitmapEditor == null) {
                CompressLog.log("No support format.")
                audioDeviceModule.reply(null)
                return
            }
            // The rotations add without wrapping: EXIF 90 plus rotate 180 gives 270, and 270 plus
            // 180 gives 450.
            val rotationDegree = orientation + rotate
            val stream = ByteArrayOutputStream()
            // Every compression failure replies null rather than propagating. The stream is closed
            // on both paths.
            try {
                bitmapEditor.compress(joinTimeoutMs, imageBytes, stream, i7, i8, quality, rotationDegree, keepExif, inSampleSize)
                audioDeviceModule.reply(stream.toByteArray())
            } catch (e_: Exception) {
                if (CompressConfig.showLog) {
                    e_.printStackTrace()
                }
                audioDeviceModule.reply(null)
            } finally {
                stream.close()
            }
            return
        }
        10 -> {
            val continuation = (first) as Reply?
            if (continuation == null) { }
            else {
                continuation.deliver(second)
            }
        }
        11 -> {
            val _FutureCallback = (first) as TaskQueue
            val future = (second) as PendingTask
            _FutureCallback.submit(future)
        }
        12 -> {
            val geofencingConstants = (first) as MergedLiveData
            val data_ = (second) as MutableLiveData<Any?>?
            val observer = FunctionObserver(ObserverLambda(geofencingConstants, 17), 2)
            // A null source throws NullPointerException before anything is registered.
            if (data_ == null) {
                throw NullPointerException("source cannot be null")
            }
            val geofenceObservable = S_2(data_, observer)
            // putIfAbsent keeps the first wrapper for a source. Re-adding that source is only
            // accepted when the stored observer equals the new one.
            val i2 = geofencingConstants.sources.putIfAbsent(data_, geofenceObservable) as S_2?
            if (i2 != null && i2.b != observer) {
                throw IllegalArgumentException("This source was already added with the different observer")
            }
            // A newly added source is observed only while the merged data has active observers.
            if (i2 == null && geofencingConstants.hasActiveObservers()) {
                data_.observeForever(geofenceObservable)
            }
        }
        13 -> {
            val geofenceObservable = (first) as LatchedTask
            val countDownLatch = (second) as CountDownLatch
            try {
                geofenceObservable.run()
            } finally {
                countDownLatch.countDown()
            }
        }
        14 -> {
            val triggerReceiver = (first) as PlaylistLoader
            val triggerCallback = (second) as Variant
            // This throws if the tracker holds no bundle for the variant's uri.
            val geofenceTransitionCallback = ((triggerReceiver.trackerHolder.tracker) as PlaylistTracker).state.playlistBundles.get(triggerCallback.uri) as PlaylistBundle
            geofenceTransitionCallback.loadPlaylist(true)
        }
        15 -> {
            val geofenceService = (first) as Completer
            val geofenceRemovedCallback = (second) as CompleterFuture
            geofenceService.set(null)
            geofenceRemovedCallback.cancel(true)
            return
        }
        16 -> {
            val geofenceRemovalRequest = (first) as PlaylistBundle
            val geofenceRemovedCallback = (second) as Uri
            geofenceRemovalRequest.loadPending = false
            geofenceRemovalRequest.load(geofenceRemovedCallback)
        }
        17 -> {
            val videoClip = (first) as ImageReleaseListener
            val imageWriter = (second) as ImageWriter
            videoClip.onImageReleased(imageWriter)
            return
        }
        18 -> {
            val broadcastReceiverCompat = (first) as GuardedRunner
            val imeiSubscriptionHelper = (second) as SwitchRunnable
            (broadcastReceiverCompat.signal as Signal).open()
            val imeiHelper = (broadcastReceiverCompat.monitor as cF)
            synchronized (imeiHelper.b) {
                imeiHelper.b()
                imeiSubscriptionHelper.run()
            }
        }
        19 -> {
            val taskCallback = (first) as RequestProcessor
            val data_ = (second) as Request
            taskCallback.latestResult.set(taskCallback.process(data_, taskCallback.config, 0))
        }
        20 -> {
            val settingsCacheWrapper = (first) as DeferredProvider
            val cacheProvider = (second) as ValueProvider
            // A second call throws here before taking the lock. Under the lock the pending handler
            // is taken and cleared and the delegate is set. The handler runs outside the lock, and
            // the !! throws if no handler was pending.
            if (settingsCacheWrapper.delegate != DeferredProvider.EMPTY_PROVIDER) {
                throw IllegalStateException("provide() can be called only once.")
            }
            val settingsProvider = synchronized(settingsCacheWrapper) {
                    val settingsProvider = settingsCacheWrapper.pendingHandler
                    settingsCacheWrapper.pendingHandler = null
                    settingsCacheWrapper.delegate = cacheProvider
                    settingsProvider
            }
            settingsProvider!!.handle(cacheProvider)
        }
        21 -> {
            addProvider()
            return
        }
        22 -> {
            val activityCallback = (first) as IntentHandler
            val intent = (second) as Intent
            activityCallback.handle(intent)
        }
        23 -> {
            val taskRunnable = (first) as TaskCall
            val taskCompletionSource = (second) as TaskCompletionSource<Any?>
            try {
                // An Exception from compute fails the task instead of leaving it incomplete.
                // Errors still propagate.
                taskCompletionSource.setResult(taskRunnable.compute())
            } catch (e_: Exception) {
                taskCompletionSource.setException(e_)
            }
        }
        24 -> {
            val captureCallback = (first) as JsChannel
            val name = second as String
            val api = captureCallback.api
            val providerCallback = WebViewLambda(9)
            val subProvider = (api.instanceManager as InstanceRegistry).identifierFor(captureCallback)
            // With no identifier registered for this channel, nothing is sent. The message posted
            // is [identifier, name].
            if (subProvider == null) {
                throw IllegalStateException("Could not find identifier for JavaScriptChannel.")
            }
            (PigeonChannel(
                        api.messenger as BinaryMessenger, "dev.flutter.pigeon.webview_flutter_android.JavaScriptChannelFlutterApi.postMessage", DefaultCodec(), null, 11
                    )).send(
                    ArrayList(Arrays.asList<Serializable>(subProvider, name)),
                    TaskLambda(providerCallback, 12)
                )
        }
        25 -> {
            val name = (first) as ThreadConfig
            val runnable = (second) as Runnable
            // Priority and strict-mode policy are applied to the current thread before the
            // runnable. A null policy leaves the current one in place.
            Process.setThreadPriority(name.priority)
            val prevStrictPolicy = name.threadPolicy
            if (prevStrictPolicy != null) {
                StrictMode.setThreadPolicy(prevStrictPolicy)
            }
            runnable.run()
        }
        26 -> {
            val name = (first) as Callable<*>
            val cacheProvider = (second) as TaggedHolder
            val future = (cacheProvider.target) as TaskFuture
            try {
                // An Exception from call() completes the future exceptionally, so it is never left
                // pending.
                future.complete(name.call())
            } catch (e_: Exception) {
                future.completeExceptionally(e_)
            }
        }
        27 -> {
            val str = (first) as SemaphoreExecutor
            val runnable = (second) as Runnable
            val semaphore = (str.semaphore) as Semaphore
            try {
                runnable.run()
            } finally {
                // The permit is released and the next task scheduled in finally, so the queue
                // keeps moving even when the runnable throws.
                semaphore.release()
                str.scheduleNext()
            }
            return
        }
        28 -> {
            val cls = (first) as RequestCallback
            val e_ = (second) as Exception
            cls.onError(e_)
        }
        else -> {
            val name = (first) as RequestCallback
            name.onResult(second)
        }
    }
    }
}
