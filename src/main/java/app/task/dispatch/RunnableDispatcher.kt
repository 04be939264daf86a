/*
 * Runs one of many unrelated deferred actions, chosen by kind, against a single payload. run()
 * casts the payload to the type its branch expects, so a payload of the wrong type fails only when
 * the runnable executes, not when it is built. The secondary constructors fix kind for particular
 * payload types. Branch 24 posts a fresh instance of itself after each pass, forming a repeating
 * cleanup loop that stops only when instanceManager.i is true on entry.
 */
package app.task.dispatch

import Uc.Q
import Uc.c0_2
import Uc.d0_2
import android.content.SharedPreferences
import android.os.HandlerThread
import android.os.Trace
import android.util.Log
import android.view.View
import android.view.ViewGroup
import b0.D0_2
import b0.w_2
import b0.x_2
import com.google.android.gms.internal.ads.cF
import com.google.firebase.messaging.FirebaseMessaging
import com.stripe.hcaptcha.task.Task
import h4.y_2
import java.lang.ref.WeakReference
import java.util.ArrayDeque
import java.util.Collections
import l4.F_2
import l4.Y_2
import l4.z_2
import app.worker.D_2

class RunnableDispatcher(val payload: Any?, val kind: Int) :
    Runnable {
    override fun run() {
        // Any kind not listed, including an out-of-range value, lands in the else branch and
        // expects a y0.e_2 payload.
        when (kind) {
            0 -> {
                val e = payload as Throwable
                // An OutOfMemoryError is rethrown as a new OutOfMemoryError with the original as
                // its cause, so callers still see the same error type; any other throwable is
                // wrapped in RuntimeException, and this branch never returns normally.
                if (e is OutOfMemoryError) {
                    val oom = OutOfMemoryError(
                        "Firestore (26.4.0) ran out of memory. Check your queries to make sure they are not loading an"
                                + " excessive amount of data."
                    )
                    oom.initCause(e)
                    throw oom
                }
                throw RuntimeException(
                    "Internal error in Cloud Firestore (26.4.0).",
                    e
                )
            }

            1 -> {
                val scheduledOperation = payload as b_2
                (scheduledOperation.c as g_2).d()

                // The follow-up runnable a runs only when b is non-null, and always after E() has
                // been called, while d() on c runs in every case.
                if (scheduledOperation.b != null) {
                    scheduledOperation.E()
                    (scheduledOperation.a as Runnable).run()
                }
            }

            2 -> (payload as io.flutter.plugin.platform.p_2).e(false)

            3 -> {
                val delegate = payload as z_2
                val session = delegate.E
                val generatedId = f4.g_2.S(delegate.g).generateAudioSessionId()
                // -1 means no session id could be generated
                val playerId: Int = if (generatedId == -1) 0 else generatedId
                // The fallback 0 is stored on the session and also placed in the report, so both
                // carry the same id.
                session.f = playerId
                val report = h4.b_2(session, playerId, 0)
                val handler = session.c as y_2
                // report is handed to the handler only while its looper thread is alive. Otherwise
                // it is discarded.
                if (handler.a.looper.thread.isAlive) {
                    handler.c(report)
                }
            }

            4 -> {
                val player = payload as F_2
                val collector = player.r0
                collector.L(collector.G(), 1034, m3.h(16))
            }

            5 -> {
                val message = payload as Y_2
                try {
                    // The empty synchronized block waits for any thread currently holding the
                    // message's monitor; delivery itself then runs outside the lock.
                    synchronized(message) {}
                    try {
                        message.a.b(message.c, message.d)
                    } finally {
                        // message.a(true) sits in finally, so it runs even when delivery throws;
                        // an l4.i is logged and then rethrown wrapped in RuntimeException.
                        message.a(true)
                    }
                } catch (e: l4.i) {
                    h4.a_2.f("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }

            6 -> {
                val owner = payload as m2.z_2
                // Each trace section is closed in finally, so a throwing phase still ends its
                // section; B0 is reset to false only after both phases finish, and a throw leaves
                // it unchanged.
                Trace.beginSection("measureAndLayout")
                try {
                    owner.a.u(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    owner.e()
                } finally {
                    Trace.endSection()
                }
                owner.B0 = false
            }

            7 -> {
                val collector = payload as m4.d_2
                collector.L(collector.G(), 1028, m3.h(24))
                collector.f.d()
            }

            8 -> run {
                val target = payload as m7.a_2
                (target.c as Q).requestLayout()
                (target.c as Q).invalidate()
            }

            9 -> {
                val controller = (payload as m7.f_2)
                ((controller.d as d0_2).parent as View).setOnClickListener(c0_2(controller, 4))
            }

            10 -> {
                val task = payload as ma.f_2
                task.a.l.a().onSuccessTask(task.a.g, l4.p_2(task.a, 8)).addOnFailureListener(task.b, J6.d_2(task, 3))
            }

            11 -> {
                val holder = (payload as C0.h).b as D0_2
                val owner = holder.b as n0.m_2?
                if (owner != null) {
                    val state = owner.h
                    q0.n_2.e()
                    // h is set only when both g and h are false, so running this again has no
                    // further effect.
                    if (!state.g && !state.h) {
                        state.h = true
                    }
                }
            }
            12 -> (payload as n1.g_2).h?.finish()

            13 -> (payload as K5.a_2).e(-1, m4.b_2(20))

            14 -> {
                val target = payload as n4.B_2
                // Example: an a0 of 300000 or more sets N1 on the worker and resets a0 to 0, while
                // 299999 leaves both unchanged.
                if (target.a0 >= 300000L) {
                    (target.n.b as D_2).N1 = true
                    target.a0 = 0L
                }
            }

            15 -> {
                val controller = payload as w_2
                // K(false) is called only when G0 is 4 or 5; any other value makes this a no-op.
                if (controller.c.G0 == 4 || controller.c.G0 == 5) {
                    controller.c.K(false)
                }
            }
            16 -> {
                val node = payload as x_2
                if ((node.a_3 as b0.B_2).G0 == 10) {
                    (node.a_3 as b0.B_2).D()
                }
            }
            17 -> (payload as P2.l).cancel(true)
            18 -> run {
                val view = (payload as p3.g_2).a
                val groupView = view.getParent()
                // The view is detached only when its parent is a ViewGroup; a null or any other
                // parent leaves it in place.
                if (groupView is ViewGroup) {
                    groupView.removeView(view)
                }
            }
            19 -> (payload as c0.j_2).n()
            20 -> run {
                val counter = payload as cF
                synchronized(counter.b) {
                    // The decrement runs under the lock on b and is skipped once n is true.
                    // Example: m of 1 becomes 0 and calls a(); m of 0 becomes -1, and an
                    // IllegalStateException is stored in o instead of calling a().
                    if (!counter.n) {
                        counter.m = counter.m - 1
                        val remaining = counter.m
                        if (remaining <= 0L) {
                            if (remaining < 0L) {
                                val error = IllegalStateException()
                                synchronized(counter.b) {
                                    counter.o = error
                                }
                            } else {
                                counter.a()
                            }
                        }
                    }
                }
            }
            21 -> {
                val entry = payload as Map.Entry<*, *>
                val ctx = (entry.key as vb.o_2).a
                // n() is called on the messaging instance only when ctx.f() returns true.
                if (ctx.f()) {
                    val service =
                        ctx.e as FirebaseMessaging
                    service.n()
                }
            }

            22 -> {
                val task = payload as hb.t_2
                // The whole read-and-write runs under the queue's lock. Example: entries "a" and
                // "b" with separator "," are stored as "a,b,".
                synchronized(task.e as ArrayDeque<*>) {
                    val editor = (task.b as SharedPreferences).edit()
                    val key = task.c as String
                    // Joins the queued entries, each followed by the separator
                    val builder = StringBuilder()
                    for (value in task.e as ArrayDeque<*>) {
                        builder.append(value as String)
                        builder.append(task.d as String)
                    }
                    // apply() updates the preferences in memory at once and writes to disk in the
                    // background, so this branch does not wait for I/O.
                    editor.putString(key, builder.toString()).apply()
                }
            }
            23 -> {
                val task = payload as vb.F_2
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + task.a.action + " finishing.")
                // trySetResult leaves an already completed task unchanged, so a timeout that fires
                // after completion does nothing further.
                task.b.trySetResult(null)
            }

            24 -> run {
                val instanceManager =
                    payload as ve.w_2
                if (instanceManager.i) {
                    return@run
                }

                // Drops collected instances and tells the Dart side to dispose them
                while (true) {
                    // A null poll result means no more collected references are waiting, which
                    // ends the drain.
                    val value = instanceManager.d.poll() as WeakReference<*>?

                    if (value == null) {
                        break
                    }

                    val identifier =
                        instanceManager.e
                            .remove(value) as Long?

                    if (identifier == null) {
                        // A reference with no recorded identifier is skipped without removing
                        // anything or sending a dispose message.
                        continue
                    }

                    instanceManager.b.remove(
                        identifier
                    )
                    instanceManager.c.remove(
                        identifier
                    )
                    val messenger = instanceManager.g.b as Sd.f_2
                    val callback = ve.r_2(18)
                    // Sends a dispose message whose argument list holds only this identifier; its
                    // reply is passed to the ve.r_2 callback.
                    r6.g_2(
                        messenger,
                        "dev.flutter.pigeon.webview_flutter_android.JavaObjectFlutterApi.dispose",
                        Sd.x_2(),
                        null,
                        11,
                    ).P(
                        ArrayList(Collections.singletonList(identifier)),
                        vb.p_2(
                            callback,
                            10,
                        ),
                    )
                }

                // Rescheduling follows every drain, so the check repeats every 3000 ms on f until
                // instanceManager.i is seen as true on entry.
                instanceManager.f.postDelayed(
                    RunnableDispatcher(
                        instanceManager,
                        24,
                    ),
                    3000,
                )
            }
            25 -> w1.e_2.a(payload as w1.e_2)

            26 -> (payload as HandlerThread).quit()

            27 -> Task.a(payload as Task)
            28 -> (payload as y0.m_2).close()
            else -> {
                // e0 is set to true before c() runs, so c() already sees the updated flag.
                val target = payload as y0.e_2
                target.e0 = true
                target.c()
            }
        }
    }

    /**
     * The second argument of each secondary constructor is ignored and kind is fixed, so
     * RunnableDispatcher(player, 7) still runs branch 4.
     */
    constructor(payload: Map.Entry<*, *>, source: Va.a_2) : this(payload, 21)

    constructor(player: F_2, kind: Int) : this(player as Any?, 4)

    constructor(player: F_2, payload: Y_2) : this(payload, 5)
}
