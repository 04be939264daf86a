/*
 * Tests one runnable that takes a case number and two arguments and, when run, performs one of
 * many unrelated hand-offs. The cases cover audio routing, live-data observers, surface counting,
 * image compression, playlist reloads, provider queues and task completion, among others. The run
 * helper builds and runs each instance synchronously, so a test calls it with a case number and
 * then asserts on the objects it passed in. Robolectric makes Android types such as Looper,
 * Bitmap, ImageWriter and Process behave. Work posted to the main looper stays queued until a test
 * idles it.
 */
package app.worker

import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.media.AudioDeviceInfo
import android.media.AudioRouting
import android.media.ImageWriter
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.view.Surface
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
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
import com.google.android.gms.internal.ads.cF
import com.google.android.gms.tasks.TaskCompletionSource
import completer.Completer
import compress.CompressRequest
import concurrency.GuardedRunner
import credentials.RequestCallback
import engine.RequestProcessor
import engine.Signal
import futures.CompleterFuture
import futures.Futures
import inject.ValueProvider
import io.seon.androidsdk.service.D_2
import livedata.MergedLiveData
import messaging.BinaryMessenger
import observable.LiveDataObservable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.AudioDeviceInfoBuilder
import playlist.PlaylistLoader
import playlist.PlaylistTracker
import playlist.Variant
import playlists.PlaylistBundle
import providers.DeferredProvider
import providers.LazyProviderSet
import scheduled.PendingTask
import scheduling.TaskQueue
import serial.SemaphoreExecutor
import threads.TaskFuture
import threads.ThreadConfig
import webview.InstanceRegistry
import webview.JsChannel
import java.io.ByteArrayOutputStream
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException

@RunWith(RobolectricTestRunner::class)
class SwitchRunnableTest {
    /**
     * Each call builds a fresh instance, so no state carries between cases except through the
     * arguments.
     */
    private fun run(kind: Int, first: Any?, second: Any?) = SwitchRunnable(kind, first, second).run()

    /**
     * Records values, and the simple class name of each error, in arrival order, so one list can
     * check both success and failure delivery.
     */
    private class Values : ValueObserver {
        val seen = ArrayList<Any?>()
        override fun onValue(value: Any?) { seen.add(value) }
        override fun onError(error: Throwable) { seen.add(error.javaClass.simpleName) }
    }

    @Test
    fun routingChangePostsTheRoutedDevice() {
        val device = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BLUETOOTH_A2DP).build()
        var routed: AudioDeviceInfo? = null
        val routing = object : AudioRouting {
            override fun setPreferredDevice(deviceInfo: AudioDeviceInfo?) = true
            override fun getPreferredDevice(): AudioDeviceInfo? = null
            override fun getRoutedDevice(): AudioDeviceInfo? = routed
            override fun addOnRoutingChangedListener(listener: AudioRouting.OnRoutingChangedListener?, handler: Handler?) {}
            override fun removeOnRoutingChangedListener(listener: AudioRouting.OnRoutingChangedListener?) {}
        }
        // Case 0 runs first with no routed device and then with one. The result is posted to the
        // handler, so owner.routedDevice stays null until the main looper is idled.
        val owner = D_2(Handler(Looper.getMainLooper()))
        run(0, owner, routing)
        routed = device
        run(0, owner, routing)
        assertNull(owner.routedDevice)
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(device, owner.routedDevice)
    }

    @Test
    fun liveDataObservablesRegisterDeliverAndComplete() {
        val data = MutableLiveData<Any?>()
        val values = Values()
        val adapter = ObserverAdapter(values)
        val entry = ObserverEntry(LiveDataSource(data))
        // Case 2 registers the adapter on the live data, so "a" reaches it. After case 1 runs with
        // the entry, the later "b" must not reach the observer.
        run(2, LiveDataSource(data), adapter)
        data.value = "a"
        run(1, entry, adapter)
        data.value = "b"
        assertEquals(listOf("a"), values.seen)

        val group = ObserverGroup()
        val completer = Completer()
        group.completer = completer
        group.observers.add(entry)
        // Case 3 must complete the group's completer and clear the group's field.
        run(3, group, entry)
        assertTrue(completer.future.isDone)
        assertNull(group.completer)

        // Case 4 delivers an immediate value or error. "now" arrives as is, while the
        // IllegalStateException arrives wrapped and is logged as ExecutionException.
        run(4, ImmediateObservable("now", null), values)
        run(4, ImmediateObservable(null, IllegalStateException()), values)
        val observable = LiveDataObservable()
        // While the live data has no value, case 8 delivers nothing and case 6 fails the completer
        // with an IllegalStateException cause. Once the live data holds 5, case 8 delivers 5 and
        // case 6 completes with 5.
        run(8, observable, values)
        val empty = Completer()
        run(6, observable, empty)
        observable.liveData.value = ObservedValue(5)
        run(8, observable, values)
        // Case 7 takes a map entry whose key is the observer and hands the observed 6 to that key.
        run(7, mapOf(values to 1).entries.single(), ObservedValue(6))
        val filled = Completer()
        run(6, observable, filled)
        assertEquals(listOf("a", "now", "ExecutionException", 5, 6), values.seen)
        assertTrue(runCatching { empty.future.get() }.exceptionOrNull()!!.cause is IllegalStateException)
        assertEquals(5, filled.future.get())
    }

    @Test
    fun mediatorAddsEachSourceOnceAndObservesWhileActive() {
        // The merged data is observed forever first, so it is active when the source is added.
        // Adding the same source twice is accepted, and a value set on the source shows up as the
        // merged value.
        val merged = MergedLiveData()
        val source = MutableLiveData<Any?>()
        merged.observeForever(Observer<Any?> {})
        run(12, merged, source)
        run(12, merged, source)
        source.value = 3
        assertEquals(3, merged.value)
        // If the registered entry holds a different observer, the next add fails with
        // IllegalArgumentException; a null source fails with NullPointerException.
        merged.sources[source] = S_2(source, Observer<Any?> {})
        assertTrue(runCatching { run(12, merged, source) }.exceptionOrNull() is IllegalArgumentException)
        assertTrue(runCatching { run(12, merged, null) }.exceptionOrNull() is NullPointerException)
    }

    @Test
    fun surfaceTerminationCountsOrFails() {
        // The static counter starts at 2, and case 5 on a surface whose future succeeded must
        // lower it to 1 and write the termination log shown.
        CameraSurface.activeCount.set(2)
        val surface = CameraSurface(Futures.immediateFuture(null))
        run(5, surface, "trace")
        assertEquals(1, CameraSurface.activeCount.get())
        assertEquals("Surface terminated[total_surfaces=0, used_surfaces=1]($surface)", surface.lastLog)
        // A surface whose future failed makes case 5 throw, with a message giving its closed state
        // and use count.
        val failed = CompleterFuture().also { it.setException(RuntimeException()) }
        val error = runCatching { run(5, CameraSurface(failed), "trace") }.exceptionOrNull()
        assertTrue(error!!.message!!.contains("[closed: false, use_count: 0] terminated with unexpected exception."))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun compressionRepliesWithTheImageOrNull() {
        // A 40 by 20 PNG is encoded in memory as input; NATIVE graphics mode gives real bitmap
        // encoding and decoding.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val context = RuntimeEnvironment.getApplication()
        // With these request values, case 9 must reply with JPEG bytes, which start with the 0xFF
        // 0xD8 marker, decoding to an image 10 wide and 20 high.
        val jpeg = CompressRequest(listOf(png, 20, 10, 80, 90, true, 0, false, 1))
        run(9, jpeg, context)
        val bytes = jpeg.replied as ByteArray
        assertEquals(listOf(0xFF, 0xD8), bytes.take(2).map { it.toInt() and 0xFF })
        val decoded = android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        assertEquals(listOf(10, 20), listOf(decoded.width, decoded.height))
        // With the fifth to seventh entries changed, case 9 replies with null.
        val unknown = CompressRequest(listOf(png, 20, 10, 80, 0, false, 2, false, 1))
        run(9, unknown, context)
        assertNull(unknown.replied)
    }

    @Test
    fun plainHandOffsReachTheirTargets() {
        val replies = ArrayList<Any?>()
        // Case 10 hands the second argument to the reply. With a null target the run must not
        // throw.
        run(10, messaging.Reply { replies.add(it) }, "r")
        run(10, null, "ignored")
        val queue = TaskQueue()
        run(11, queue, PendingTask("t"))
        val latch = CountDownLatch(1)
        // Case 13 must count the latch down even when the task throws, and the exception still
        // propagates to the caller.
        assertTrue(runCatching { run(13, codec.support.LatchedTask { throw IllegalStateException() }, latch) }.isFailure)
        val actions = ArrayList<String?>()
        run(22, intents.IntentHandler { actions.add(it.action) }, android.content.Intent("go"))
        // The processor's lambda joins payload, config and a number, and case 19 must store
        // "req/cfg/0", so the number passed is 0.
        val processor = RequestProcessor("cfg") { r, c, n -> "${r.payload}/$c/$n" }
        run(19, processor, requests.Request("req"))
        val released = ArrayList<ImageWriter>()
        val writer = ImageWriter.newInstance(Surface(SurfaceTexture(false)), 1)
        // Case 17 passes the writer itself to the listener; the check is by identity.
        run(17, imaging.ImageReleaseListener { released.add(it) }, writer)
        assertEquals(listOf("r"), replies)
        assertEquals("t", queue.tasks.single().name)
        assertEquals(0, latch.count)
        assertEquals(listOf("go"), actions)
        assertEquals("req/cfg/0", processor.latestResult.get())
        assertSame(writer, released.single())
    }

    @Test
    fun completeAndCancelAndGuardedNestedRun() {
        val completer = Completer()
        // Case 15 completes the completer with null, not by cancelling it.
        run(15, completer, completer.future)
        assertNull(completer.future.get())
        assertFalse(completer.future.isCancelled)

        val signal = Signal()
        val monitor = cF()
        val ran = ArrayList<Any?>()
        // Case 18 runs a nested case 10 through the guarded runner. Afterwards the signal must be
        // open, the monitor's m must read 1, and the inner reply must have run.
        run(18, GuardedRunner(signal, monitor), SwitchRunnable(10, messaging.Reply { ran.add(it) }, "inner"))
        assertTrue(signal.isOpen)
        assertEquals(1L, monitor.m)
        assertEquals(listOf("inner"), ran)
    }

    @Test
    fun playlistsReloadThroughTheirBundles() {
        val uri = Uri.parse("https://cdn.test/a.m3u8")
        val bundle = PlaylistBundle(uri)
        val tracker = PlaylistTracker().also { it.state.playlistBundles[uri] = bundle }
        // Across the three runs, exactly two loads are recorded, the first with the skip query
        // appended and the second without. The pending flag ends cleared.
        run(14, PlaylistLoader(tracker), Variant(uri))
        bundle.loadPending = true
        run(14, PlaylistLoader(tracker), Variant(uri))
        run(16, bundle, uri)
        assertEquals(listOf("https://cdn.test/a.m3u8?_HLS_skip=YES", "https://cdn.test/a.m3u8"), bundle.loaded.map { it.toString() })
        assertFalse(bundle.loadPending)
    }

    @Test
    fun providersAreSetOnceAndQueuedUntilTheSetIsReady() {
        val deferred = DeferredProvider()
        val handled = ArrayList<Any?>()
        // Case 20 sets the provider and hands it to the pending handler at once. A second set must
        // fail with IllegalStateException.
        deferred.pendingHandler = DeferredProvider.Handler { handled.add(it.get()) }
        run(20, deferred, ValueProvider { "v" })
        assertEquals(listOf("v"), handled)
        assertTrue(runCatching { run(20, deferred, ValueProvider { "w" }) }.exceptionOrNull() is IllegalStateException)

        // While values is null, case 21 only queues the provider. Once values exists, case 21 adds
        // the provided value directly, so the queue keeps one entry and values holds 2.
        val set = LazyProviderSet()
        run(21, set, ValueProvider { 1 })
        set.values = ArrayList()
        run(21, set, ValueProvider { 2 })
        assertEquals(1, set.pendingProviders.size)
        assertEquals(listOf<Any?>(2), set.values)
    }

    @Test
    fun computationsCompleteTheirTaskOrFuture() {
        val ok = TaskCompletionSource<Any?>()
        // Case 23 runs the call and sets the task's result, or sets its exception when the call
        // throws.
        run(23, tasks.TaskCall { 4 }, ok)
        val failed = TaskCompletionSource<Any?>()
        run(23, tasks.TaskCall { throw IllegalStateException("no") }, failed)
        assertEquals(4, ok.task.result)
        assertEquals("no", failed.task.exception!!.message)

        val future = TaskFuture()
        // Case 26 completes the future in the tagged holder with the callable's result. A thrown
        // IOException comes out of get wrapped in ExecutionException.
        run(26, java.util.concurrent.Callable { "done" }, TaggedHolder(future, 0))
        val broken = TaskFuture()
        run(26, java.util.concurrent.Callable { throw java.io.IOException() }, TaggedHolder(broken, 0))
        assertEquals("done", future.get())
        assertTrue(runCatching { broken.get() }.exceptionOrNull() is ExecutionException)
    }

    @Test
    fun jsChannelPostsItsIdentifierAndMessage() {
        val registry = InstanceRegistry()
        val messenger = BinaryMessenger()
        val channel = JsChannel(registry, messenger)
        // Posting before the channel is registered fails. After it is registered under 7, case 24
        // sends the id as a Long together with the message on the named channel.
        assertTrue(runCatching { run(24, channel, "hi") }.exceptionOrNull() is IllegalStateException)
        registry.addInstance(channel, 7)
        run(24, channel, "hi")
        assertEquals("dev.flutter.pigeon.webview_flutter_android.JavaScriptChannelFlutterApi.postMessage" to listOf(7L, "hi"), messenger.sent.single())
    }

    @Test
    fun threadConfigAppliesPriorityBeforeTheRunnable() {
        var seen = 0
        // Case 25 must set the thread priority before running the runnable, which reads it back on
        // the same thread.
        run(25, ThreadConfig(Process.THREAD_PRIORITY_BACKGROUND, null), Runnable { seen = Process.getThreadPriority(Process.myTid()) })
        assertEquals(Process.THREAD_PRIORITY_BACKGROUND, seen)
    }

    @Test
    fun serialExecutorRunsOneTaskAfterAnother() {
        val pending = ArrayList<Runnable>()
        // The executor only records handed-off runnables in pending, so the test runs them by
        // hand. The second execute is not handed off until the first finishes, even when the first
        // throws, and the single permit is back at the end.
        val serial = SemaphoreExecutor { pending.add(it) }
        val order = ArrayList<Int>()
        serial.execute { order.add(1); throw IllegalStateException() }
        serial.execute { order.add(2) }
        assertEquals(1, pending.size)
        assertTrue(runCatching { pending.removeAt(0).run() }.isFailure)
        pending.removeAt(0).run()
        assertEquals(listOf(1, 2), order)
        assertEquals(1, serial.semaphore.availablePermits())
    }

    @Test
    fun credentialCallbacksGetTheErrorOrTheResult() {
        val seen = ArrayList<Any?>()
        val callback = object : RequestCallback {
            override fun onResult(result: Any?) { seen.add(result) }
            override fun onError(error: Exception) { seen.add(error.message) }
        }
        // Case 28 passes an exception to onError, and case 29 passes a value to onResult.
        run(28, callback, IllegalStateException("signed out failed"))
        run(29, callback, "cleared")
        assertEquals(listOf("signed out failed", "cleared"), seen)
    }
}
