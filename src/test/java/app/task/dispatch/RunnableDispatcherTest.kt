/*
 * Drives RunnableDispatcher through many of its integer kinds: each test builds a payload, runs
 * the dispatcher on the test thread and checks the effect that kind leaves on the payload. Most
 * cases go through the run helper. A few build a dispatcher directly, with a non-integer second
 * argument. Work that a kind posts to the main looper shows up only after the looper shadow is
 * idled, so those asserts follow idle or idleFor.
 */
package app.task.dispatch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.internal.ads.cF
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import java.lang.ref.WeakReference
import java.util.ArrayDeque
import java.util.AbstractMap
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RunnableDispatcherTest {
    /**
     * Application context supplied by Robolectric, shared by the view, activity and preference
     * cases.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Runs each task inline on the calling thread, so a task given to it has finished by the time
     * the call returns.
     */
    private val direct = Executor { it.run() }

    /**
     * Builds a fresh dispatcher for every call, so repeated runs on one payload share only state
     * held by the payload itself.
     */
    private fun run(payload: Any?, kind: Int) = RunnableDispatcher(payload, kind).run()

    @Test
    fun r1AsyncQueuePanicsAndRunsDelayedTaskOnce() {
        val cause = IllegalStateException("boom")
        // Kind 0 rethrows its payload: an ordinary exception comes back wrapped in a
        // RuntimeException whose cause is that same object.
        assertSame(cause, assertThrows(RuntimeException::class.java) { run(cause, 0) }.cause)
        val oom = OutOfMemoryError()
        // An Error payload is not wrapped in RuntimeException; the thrown OutOfMemoryError carries
        // the payload as its cause.
        assertSame(oom, assertThrows(OutOfMemoryError::class.java) { run(oom, 0) }.cause)

        // Queue bound to the current thread, so kind 1 may run its tasks here.
        val queue = g_2(Thread.currentThread())
        var runs = 0
        val task = b_2(Runnable { runs++ }, queue).also { it.b = "scheduled"; queue.delayed.add(it) }
        run(task, 1)
        // The second run must not run the body again: after the first, runs is 1, b is cleared and
        // the delayed list is empty.
        run(task, 1)
        assertEquals(1, runs)
        assertNull(task.b)
        assertTrue(queue.delayed.isEmpty())
        // A queue bound to a different, unstarted thread makes kind 1 throw IllegalStateException.
        assertThrows(IllegalStateException::class.java) { run(b_2(Runnable {}, g_2(Thread())), 1) }
    }

    @Test
    fun r2PlayerInternals() {
        val handler = Handler(Looper.getMainLooper())
        val session = l4.AudioSession(h4.y_2(handler))
        run(l4.z_2(session, context), 3)
        // Kind 3 posts its work to the main looper, so nothing is reported until the looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(session.f), session.reported)

        val listeners = K5.a_2()
        val collector = m4.d_2(listeners)
        RunnableDispatcher(l4.F_2(collector), 7).run()
        run(collector, 7)
        run(collector, 7)
        run(listeners, 13)
        // After one kind-7 run through the F_2 wrapper, two on the collector and one kind-13 run,
        // exactly two events are expected, 1034 then 1028, each with a recorded time.
        assertEquals(listOf(1034, 1028), listeners.events.map { it.first })
        assertEquals(setOf(1034, 1028), collector.eventTimes.keys)

        val delivered = ArrayList<Any?>()
        val message = l4.Y_2({ type, payload -> delivered.add(type to payload) }, 7, "seek")
        // With the message as second argument, the callback gets type 7 and payload "seek" once,
        // and the message is marked both processed and delivered.
        RunnableDispatcher(l4.F_2(collector), message).run()
        assertEquals(listOf(7 to "seek"), delivered)
        assertTrue(message.processed && message.delivered)
        val failing = l4.Y_2({ _, _ -> throw l4.i("bad") }, 1, null)
        // An exception from the callback surfaces from kind 5 as a RuntimeException, yet the
        // message is still marked processed.
        assertThrows(RuntimeException::class.java) { run(failing, 5) }
        assertTrue(failing.processed)
    }

    @Test
    fun r3r4ComposeAndViews() {
        val delegate = m2.z_2(m2.LayoutOwner())
        // Kind 6 is expected to lay out once with true, check semantics once and leave B0 false.
        run(delegate, 6)
        assertEquals(listOf(true), delegate.a.layouts)
        assertEquals(1, delegate.semanticsChecks)
        assertFalse(delegate.B0)
        val flags = n0.StateFlags()
        run(C0.h(b0.D0_2(n0.m_2(flags))), 11)
        assertTrue(flags.h)
        // A null inner object under kind 11 must complete without throwing.
        run(C0.h(b0.D0_2(null)), 11)

        val parent = FrameLayout(context)
        val child = Uc.d0_2(context).also { parent.addView(it) }
        val controller = m7.f_2(child)
        // Kind 9 wires the controller so that one click on the parent is counted exactly once.
        run(controller, 9)
        parent.performClick()
        assertEquals(1, controller.clicks)
        run(p3.g_2(child), 18)
        assertNull(child.parent)
        // A second kind-18 run on the already detached child must not throw.
        run(p3.g_2(child), 18)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        run(n1.g_2(activity), 12)
        assertTrue(activity.isFinishing)
        val view = Uc.Q(context)
        run(m7.a_2(view), 8)
        assertTrue(view.isLayoutRequested)
    }

    @Test
    fun r5AdsCountdownReachesZeroOnce() {
        val counter = cF().also { it.b(); it.b() }
        // b() was called twice. The counter reports finished only after the second kind-20 run,
        // and a third run stores an IllegalStateException in o.
        run(counter, 20)
        assertFalse(counter.finished)
        run(counter, 20)
        assertTrue(counter.finished)
        run(counter, 20)
        assertTrue(counter.o is IllegalStateException)
        val stopped = cF().also { it.b(); it.n = true }
        // With n set, kind 20 leaves m at 1, its value after the single b() call.
        run(stopped, 20)
        assertEquals(1L, stopped.m)
    }

    @Test
    fun r6MessagingAutoInitQueueAndTimeout() {
        val messaging = FirebaseMessaging()
        RunnableDispatcher(AbstractMap.SimpleEntry(vb.o_2(vb.AutoInit(messaging, true)), null), Va.a_2()).run()
        run(AbstractMap.SimpleEntry(vb.o_2(vb.AutoInit(messaging, false)), null), 21)
        // The enabled run, built with Va.a_2(), and the disabled kind-21 run together record
        // exactly one sync.
        assertEquals(1, messaging.syncs)

        val prefs = context.getSharedPreferences("topics", Context.MODE_PRIVATE)
        run(hb.t_2(prefs, "queue", ",", ArrayDeque(listOf("S!news", "U!sport"))), 22)
        // Kind 22 writes each entry followed by the separator, so two entries end with a trailing
        // comma.
        assertEquals("S!news,U!sport,", prefs.getString("queue", null))

        val source = TaskCompletionSource<Void?>()
        run(vb.F_2(Intent("com.google.firebase.MESSAGING_EVENT"), source), 23)
        assertTrue(source.task.isSuccessful)
        // A second kind-23 run with an already completed source must not throw.
        run(vb.F_2(Intent("again"), source), 23)
    }

    @Test
    fun r7r8r10CloseDisposeAndExpire() {
        val future = P2.l { 1 }
        run(future, 17)
        assertTrue(future.isCancelled)
        val thread = HandlerThread("worker").also { it.start() }
        run(thread, 26)
        // The one-second join gives the thread time to exit after kind 26 before isAlive is
        // checked.
        thread.join(1000)
        assertFalse(thread.isAlive)
        val closeable = y0.m_2()
        run(closeable, 28)
        assertTrue(closeable.closed)

        val views = io.flutter.plugin.platform.p_2()
        run(views, 2)
        assertEquals(listOf(false), views.calls)
        val messenger = Sd.f_2()
        val manager = ve.w_2(ve.DisposeListener(messenger), Handler(Looper.getMainLooper()))
        // Registers a weak reference under its id in the e, b and c maps, on the manager's
        // reference queue d, so that enqueue() exposes it to kind 24.
        fun track(id: Long): WeakReference<Any> = WeakReference(Any(), manager.d).also {
            manager.e[it] = id; manager.b[id] = it; manager.c[id] = "instance$id"
        }
        track(7L).enqueue()
        val kept = track(8L)
        // Only id 7 is enqueued, so kind 24 sends one dispose call for 7 and drops it from c,
        // leaving 8.
        run(manager, 24)
        assertEquals(listOf("dev.flutter.pigeon.webview_flutter_android.JavaObjectFlutterApi.dispose" to listOf(7L)), messenger.sent)
        assertEquals(setOf(8L), manager.c.keys)
        kept.enqueue()
        // Advancing the looper three seconds sends a dispose for 8 with no further direct run, so
        // kind 24 has left work scheduled on the handler.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
        assertEquals(listOf(7L, 8L), messenger.sent.map { (it.second as List<*>).single() })
        manager.i = true
        // With i set, advancing the looper again must not throw; nothing further is asserted.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)

        val captcha = com.stripe.hcaptcha.task.Task()
        val failures = ArrayList<Exception>()
        captcha.failureListeners.add { failures.add(it) }
        run(captcha, 27)
        assertEquals(listOf("Token timeout"), failures.map { it.message })
    }

    @Test
    fun r9StateToggles() {
        val step = ma.f_2(ma.TaskStep({ Tasks.forResult<Any?>("token") }, direct), direct)
        // The inline executor makes kind 10 deliver "token" to step.a, and the failed task's
        // exception to failing.failures, before run returns.
        run(step, 10)
        val failing = ma.f_2(ma.TaskStep({ Tasks.forException<Any?>(IllegalStateException("no")) }, direct), direct)
        run(failing, 10)
        assertEquals(listOf("token"), step.a.results)
        assertEquals("no", failing.failures.single().message)

        val target = app.worker.D_2()
        val counter = n4.B_2(299_999L, n4.Holder(target))
        // At a0 = 299,999 kind 14 leaves N1 false; at 300,000 it sets N1 and resets a0 to 0.
        run(counter, 14)
        assertFalse(target.N1)
        counter.a0 = 300_000L
        run(counter, 14)
        assertTrue(target.N1)
        assertEquals(0L, counter.a0)

        val machine = b0.B_2(5)
        run(b0.w_2(machine), 15)
        machine.G0 = 10
        run(b0.w_2(machine), 15)
        run(b0.x_2(machine), 16)
        // Two kind-15 runs, with G0 at 5 and then 10, plus one kind-16 run, record exactly one
        // K(false) followed by one D.
        assertEquals(listOf("K(false)", "D"), machine.calls)

        val flag = y0.e_2()
        // A kind of -1 is still dispatched: it sets e0 and records one call.
        run(flag, -1)
        assertTrue(flag.e0)
        assertEquals(1, flag.calls)
    }
}
