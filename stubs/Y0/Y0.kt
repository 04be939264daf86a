/* Stands in for Compose foundation gestures (shrunk package Y0): orientation, scrollable node and scrolling logic over a
 * scroll target, the scrollable element and defaults, the drag events, and a bring-into-view request. */
package Y0

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

enum class u0_2 { Vertical, Horizontal }

/** A scroll position in [0, max]; scrollBy returns what it consumed. */
class ScrollTarget(@JvmField var value: Float, @JvmField val max: Float) {
    fun scrollBy(delta: Float): Float {
        val next = (value + delta).coerceIn(0f, max)
        val consumed = next - value
        value = next
        return consumed
    }
}

/** Scrolling logic: offsets packed as float bits (x high, y low). [k] is its scroll target. */
class ScrollLogic(@JvmField val orientation: u0_2, @JvmField val reverse: Boolean, @JvmField val k: ScrollTarget) {
    private fun pack(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

    /** toOffset. */
    fun h(value: Float): Long = if (orientation == u0_2.Horizontal) pack(value, 0f) else pack(0f, value)

    /** reverseIfNeeded. */
    fun e(offset: Long): Long = if (!reverse) offset
        else pack(-Float.fromBits((offset shr 32).toInt()), -Float.fromBits(offset.toInt()))

    /** toFloat. */
    fun g(offset: Long): Float =
        if (orientation == u0_2.Horizontal) Float.fromBits((offset shr 32).toInt()) else Float.fromBits(offset.toInt())

    /** reverseIfNeeded, of a float. */
    fun d(value: Float): Float = if (reverse) -value else value

    /** scroll(priority) { block }: runs the block in this logic's scroll scope. */
    suspend fun f(priority: W0.D0_2, block: suspend (c1_2) -> Unit) = block(c1_2(this))

    /** Scroll [target] by the offset; returns the consumed offset. */
    fun c(target: ScrollTarget, offset: Long, source: Int): Long = h(target.scrollBy(g(offset)))
}

/** Scrollable node: [l0] when not reversed by layout direction, [k0] its logic. */
class i(@JvmField val l0: Boolean, @JvmField val k0: ScrollLogic)

/** Scroll scope over logic [a]. */
class c1_2(@JvmField val a: ScrollLogic)

class I1_2

/** ScrollingLogic, as the animated scroll-by names it. */
typealias f1_2 = ScrollLogic

/** Writes each value it is given into the state (kind 7: a size or position callback). */
class Y0_2(private val state: x1.e0_2, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = value
    }
}

/** The scrollable element: what Modifier.scrollable was given. */
data class E0_2(val state: i1.t0_2, val orientation: u0_2, val enabled: Boolean, val reverseDirection: Boolean,
                val interactionSource: Z0.l) : L1.s_2

/** The scrollable's shared defaults: no-op scroll scope, unity density, default motion scale. */
class F0_2

class G0_2

class H0_2

/** Drag events: [y_2] the base, [v_2] a delta, [x_2] stopped, [u_2] cancelled. */
open class y_2

class v_2(@JvmField val delta: Long) : y_2()

class x_2 : y_2()

class u_2 : y_2()

/** The drag events sent to a draggable node; [f] receives the next. */
class DragEvents(@JvmField val channel: kotlinx.coroutines.channels.Channel<y_2> = kotlinx.coroutines.channels.Channel(64)) {
    suspend fun f(): Any? = channel.receive()
}

/** The draggable node; [p0] its event channel while a drag runs. */
class M_2 {
    @JvmField var p0: DragEvents? = null
}

object F1_2 {
    /** awaitFirstDown(requireUnconsumed = false), with the caller's continuation: the first pressed change. */
    @JvmStatic
    fun c(scope: f2.b_2, continuation: kotlin.coroutines.Continuation<Any?>, mask: Int): Any? {
        val await: suspend () -> Any? = {
            var down: f2.u_2? = null
            while (down == null) down = scope.awaitPointerEvent().a.firstOrNull { it.d }
            down
        }
        return await.startCoroutineUninterceptedOrReturn(continuation)
    }
}

/** A bring-into-view request: [b] its continuation. */
class f_2(@JvmField val b: of.l)
