/* Stands in for Compose's pointer input (shrunk package f2): the change (id [a], position [c], pressed [d]; consumed by [a()]), the event, and the await-pointer-event scope fed from a channel. */
package f2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.Channel

class u_2(@JvmField val c: Long) {
    @JvmField var consumed = false
    @JvmField var a: Long = 0L
    @JvmField var d: Boolean = false

    constructor(id: Long, position: Long, pressed: Boolean) : this(position) {
        a = id
        d = pressed
    }

    fun a() {
        consumed = true
    }
}

/** PointerEvent: its changes [a]. */
class l(@JvmField val a: List<u_2>)

/** PointerId. */
object t_2 {
    @JvmStatic
    fun e(first: Long, second: Long): Boolean = first == second
}

/** AwaitPointerEventScope: [events] are the pointer events in arrival order. */
class b_2 {
    @JvmField val events = Channel<l>(Channel.UNLIMITED)

    suspend fun awaitPointerEvent(): l = events.receive()

    companion object {
        /** awaitPointerEvent, with the caller's continuation. */
        @JvmStatic
        fun X(scope: b_2, continuation: Continuation<Any?>): Any? =
            (suspend { scope.awaitPointerEvent() }).startCoroutineUninterceptedOrReturn(continuation)
    }
}
