/* Stands in for Compose animation-core (shrunk package U0): frame-by-frame animate, an animated value and the scroll spec
 * singleton; and a shrunk indexed lookup and its element (t_2, C_2). */
package U0

object t0_2 {
    /** Frames an animation of this stand-in runs from start to target. */
    const val FRAMES = 8

    /** animate(initial, target, ...): calls [block] with each frame's value and velocity, ending on the target. */
    @JvmStatic
    suspend fun c(initial: Float, target: Float, velocity: Any?, block: (Any?, Any?) -> Any?, mask: Int) {
        for (frame in 1..FRAMES) {
            val value = if (frame == FRAMES) target else initial + (target - initial) * frame / FRAMES
            block(value, (target - initial) / FRAMES)
        }
    }
}

/** An animated value: animateTo records each target (and the entry it is for) and lands on it. */
open class i0_2(@JvmField var value: Float) {
    @JvmField val targets = ArrayList<Pair<Float, Any?>>()

    suspend fun animateTo(target: Float, entry: Any?) {
        targets.add(target to entry)
        value = target
    }
}

/** A merged spec/lambda singleton, by kind. */
class L0_2(@JvmField val kind: Int)


class C_2

interface t_2 {
    fun get(id: Int): C_2
}
