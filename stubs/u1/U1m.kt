/* Stands in for Compose material (shrunk package u1): badge offsets and BadgedBox, the anchored-draggable state, LocalContentAlpha and dimensions. */
package u1


/** Badge dimensions in dp: [a] radius, [b] offset with content, [c] offset without. */
object O_2 {
    @JvmField val a = 4f
    @JvmField val b = -6f
    @JvmField val c = -4f

    /** BadgedBox: records the badge, modifier and content it is given. */
    @JvmStatic
    fun a(badge: F1.k, modifier: L1.s_2, content: F1.k, composer: x1.o_2, changed: Int) {
        composer.record("BadgedBox", badge, modifier, content, changed)
    }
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

/** Material composables that record themselves in the composer and run their slots. */
object i {
    /** Two optional slots, one after the other. */
    @JvmStatic
    fun a(first: F1.k?, second: F1.k?, composer: x1.s_2, changed: Int) {
        composer.record("u1.i", first != null, second != null)
        first?.invoke(composer, 0)
        second?.invoke(composer, 0)
    }
}

/** LocalContentAlpha. */
object Y_2 {
    @JvmField val a = x1.CompositionLocal(1f)
}

/** Text-field padding in dp. */
object K0_2 {
    @JvmField val c = 16f
}

/** Outlined-border thickness in dp. */
object j1_2 {
    @JvmField val a = 1f
}
