/* Stands in for Compose material (shrunk package u1): badge offsets and the anchored-draggable state. */
package u1

/** Badge dimensions in dp: [a] radius, [b] offset with content, [c] offset without. */
object O_2 {
    @JvmField val a = 4f
    @JvmField val b = -6f
    @JvmField val c = -4f
}

/** Anchor positions by value. */
class Anchors(private val positions: Map<Any?, Float>) {
    /** positionOf. */
    fun d(value: Any?): Float = positions[value] ?: Float.NaN
}

/** Anchored-draggable state: anchors [f], target value [h_2], current offset [o]. */
class AnchoredState(private val anchors: Anchors, @JvmField val h_2: x1.G_2, private val offset: Float) {
    fun f(): Anchors = anchors
    fun o(): Float = offset
}

class r0_2(@JvmField val j0: AnchoredState, @JvmField val l0: Y0.u0_2)
