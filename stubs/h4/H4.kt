/* Stands in for Media3 common helpers (shrunk package h4): the handler wrapper, the session-id report and Log.e. */
package h4

import android.os.Handler
import android.util.Log

/** HandlerWrapper: posts on handler [a]. */
class y_2(@JvmField val a: Handler) {
    fun c(runnable: Runnable): Boolean = a.post(runnable)
}

/** Reports audio session id [id] to [session]. */
class b_2(private val session: l4.AudioSession, private val id: Int, private val kind: Int) : Runnable {
    override fun run() {
        session.reported.add(id)
    }
}

object a_2 {
    @JvmStatic
    fun f(tag: String, message: String, error: Throwable?) {
        Log.e(tag, message, error)
    }
}
