/*
 * Stands in for Media3 ExoPlayer internals (shrunk package l4): the player holding its analytics collector (F_2),
 * the audio-session owner (z_2), the player message and its target (Y_2, Target), the playback exception (i),
 * and a success continuation of a task chain (p_2).
 */
package l4

import android.content.Context
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class F_2(@JvmField val r0: m4.d_2)

/** The audio session: its id [f], the handler wrapper [c] it reports on, the ids reported to it [reported]. */
class AudioSession(@JvmField val c: Any) {
    @JvmField var f = 0
    @JvmField val reported = ArrayList<Int>()
}

class z_2(@JvmField val E: AudioSession, @JvmField val g: Context)

/** PlayerMessage.Target: handleMessage. */
fun interface Target {
    fun b(type: Int, payload: Any?)
}

/** PlayerMessage: target [a], type [c], payload [d]; a(delivered) marks it processed. */
class Y_2(@JvmField val a: Target, @JvmField val c: Int, @JvmField val d: Any?) {
    @JvmField var delivered = false
    @JvmField var processed = false

    @Synchronized
    fun a(isDelivered: Boolean) {
        delivered = delivered or isDelivered
        processed = true
        (this as Object).notifyAll()
    }
}

/** ExoPlaybackException. */
class i(message: String) : Exception(message)

/** Continues a chain with the result, keeping it in [ma.TaskStep.results]. */
class p_2(private val step: Any, private val kind: Int) : SuccessContinuation<Any?, Any?> {
    override fun then(result: Any?): Task<Any?> {
        (step as ma.TaskStep).results.add(result)
        return Tasks.forResult(result)
    }
}
