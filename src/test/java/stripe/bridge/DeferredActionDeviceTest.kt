/*
 * Runs DeferredAction, built from a target object and an integer, against camera, session, audio,
 * network-meter, storage, request and navigation targets, then checks each target's recorded
 * effect. Several targets are run twice to show that work already done isn't repeated: pending
 * callbacks, capture completions and coalesced requests each happen once. Receiver registration
 * and the bandwidth meter use the Robolectric application context.
 */
package stripe.bridge

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.camera2.CameraManager
import android.media.AudioManager
import android.os.SystemClock
import availability.AvailabilityForwarder
import bandwidth.BandwidthMeter
import bandwidth.MeterListener
import broadcast.ReceiverRegistration
import capture.CaptureRequestHolder
import com.google.android.material.button.MaterialButton
import com.google.firebase.storage.t_2
import navigation.RouteHandle
import network.NetworkCallbackHolder
import network.NetworkTypeObserver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import peer.Refresher
import peer.RequestDispatcher
import pending.ReadyListener
import receivers.Player
import receivers.PlayerOwner
import receivers.StateReceiver
import scheduling.ScheduledReopen
import session.Camera
import session.CameraStateCallback
import session.CaptureSessionOwner
import session.PendingCallbacks
import session.SessionStateCallback
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class DeferredActionDeviceTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun cameraReopensClosesAndDispatchesSessionCallbacks() {
        val camera = Camera(7)
        // A force flag of true records "force" and false records "normal"; a cancelled reopen
        // records nothing, so only two requests are expected.
        DeferredAction(ScheduledReopen(CameraStateCallback(camera, true)), 10).run()
        DeferredAction(ScheduledReopen(CameraStateCallback(camera, false)), 10).run()
        DeferredAction(ScheduledReopen(CameraStateCallback(camera, false)).apply { cancelled = true }, 10).run()
        assertEquals(listOf("force", "normal"), camera.openRequests)
        try {
            // A camera in state 4 must throw IllegalStateException. If it doesn't, the
            // AssertionError below is not caught and the test fails.
            DeferredAction(ScheduledReopen(CameraStateCallback(Camera(4), true)), 10).run()
            throw AssertionError("reopen in state 4")
        } catch (expected: IllegalStateException) {
        }

        var closed = false
        DeferredAction(CaptureSessionOwner { closed = true }, 11).run()
        val delivered = ArrayList<List<Any?>>()
        val callbacks = PendingCallbacks { delivered.add(it) }
        callbacks.pending.addAll(listOf("a", "b"))
        // Run twice: the first run delivers both pending items as one list and the second finds
        // none, so delivered holds a single list.
        DeferredAction(callbacks, 13).run()
        DeferredAction(callbacks, 13).run()
        val finished = ArrayList<Any>()
        DeferredAction(linkedSetOf(SessionStateCallback { finished.add(it) }), 14).run()
        var prioritiesChanged = 0
        DeferredAction(AvailabilityForwarder(object : CameraManager.AvailabilityCallback() {
            override fun onCameraAccessPrioritiesChanged() { prioritiesChanged++ }
        }), 18).run()
        var completions = 0
        val holder = CaptureRequestHolder { completions++; true }
        // Two runs but one completion: the holder completes only once.
        DeferredAction(holder, 24).run()
        DeferredAction(holder, 24).run()
        assertTrue(closed)
        assertEquals(listOf(listOf("a", "b")), delivered)
        assertEquals(1, finished.size)
        assertEquals(1, prioritiesChanged)
        assertEquals(1, completions)
    }

    @Test
    fun noisyAudioPausesAndNetworkChangeResetsTheMeter() {
        val player = Player()
        val receiver = StateReceiver(PlayerOwner(player))
        context.registerReceiver(receiver, IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        // Delivered while the receiver's state is not active, so playback stays on.
        receiver.onReceive(context, Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        ShadowLooper.idleMainLooper()
        assertTrue(player.playWhenReady)
        receiver.state.active = true
        // With the state active, the action pauses playback and records change reason 3.
        DeferredAction(receiver, 23).run()
        assertFalse(player.playWhenReady)
        assertEquals(3, player.changeReason)
        // The receiver registered above must be gone from the application's receiver list
        // afterwards.
        DeferredAction(ReceiverRegistration(context, receiver), 22).run()
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers.none { it.broadcastReceiver === receiver })

        val meter = BandwidthMeter(context, mapOf(6 to 700_000L))
        meter.streamCount = 1
        // Robolectric's clock moves only when the looper is advanced, so the sample spans exactly
        // 2500 ms when it is reported.
        meter.sampleStartTimeMs = SystemClock.elapsedRealtime() - 2500
        meter.sampleBytesTransferred = 4000
        meter.estimator.totalWeight = 9
        // The meter takes network type 6, and that type's configured bitrate of 700,000 becomes
        // the estimate. The open sample of 4000 bytes over 2500 ms is reported with that estimate.
        // Then the byte count and estimator weight reset to zero, and the country is read from the
        // default locale.
        DeferredAction(NetworkCallbackHolder(WeakReference(MeterListener(meter)), NetworkTypeObserver(context)), 25).run()
        assertEquals(6, meter.networkType)
        assertEquals(700_000L, meter.bitrateEstimate)
        assertEquals(Triple(4000L, 2500, 700_000L), meter.reportedSamples.single())
        assertEquals(0L, meter.sampleBytesTransferred)
        assertEquals(0, meter.estimator.totalWeight)
        assertEquals(java.util.Locale.getDefault().country.uppercase(), meter.lastCountry)
    }

    @Test
    fun storageTaskFinalisesAndRequestsCoalesce() {
        // run rethrows the task's failure, but the task must still be marked finished.
        val task = t_2 { throw IllegalStateException("upload failed") }
        try {
            DeferredAction(task, 20).run()
        } catch (expected: IllegalStateException) {
        }
        assertTrue(task.finished)

        val sent = ArrayList<Any>()
        val dispatcher = RequestDispatcher { sent.add(it) }
        dispatcher.pendingRequest = "latest"
        dispatcher.pendingTask = Any()
        DeferredAction(dispatcher, 28).run()
        // The second run finds no pending request, so only "latest" is sent, and the pending task
        // is cleared.
        DeferredAction(dispatcher, 28).run()
        assertEquals(listOf<Any>("latest"), sent)
        assertNull(dispatcher.pendingTask)

        val calls = ArrayList<String>()
        DeferredAction(Refresher { calls.add("refresh") }, 99).run()
        DeferredAction(ReadyListener { calls.add("ready") }, 12).run()
        val route = RouteHandle()
        DeferredAction(route, 21).run()
        // The button case only has to run without throwing.
        DeferredAction(MaterialButton(context), 19).run()
        assertEquals(listOf("refresh", "ready"), calls)
        assertTrue(route.completed)
    }
}
