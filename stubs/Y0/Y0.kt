/* Stands in for Compose foundation gestures (shrunk package Y0): orientation, scrollable node and scrolling logic over a scroll target, and a bring-into-view request. */
package Y0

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

    /** Scroll [target] by the offset; returns the consumed offset. */
    fun c(target: ScrollTarget, offset: Long, source: Int): Long = h(target.scrollBy(g(offset)))
}

/** Scrollable node: [l0] when not reversed by layout direction, [k0] its logic. */
class i(@JvmField val l0: Boolean, @JvmField val k0: ScrollLogic)

/** Scroll scope over logic [a]. */
class c1_2(@JvmField val a: ScrollLogic)

class I1_2

/** A bring-into-view request: [b] its continuation. */
class f_2(@JvmField val b: of.l)
