/* Stands in for Compose ui layout (shrunk package j2): measure scope, placeables and a placement scope that records placements. */
package j2

/** Is looking ahead. */
interface z_2 {
    fun A(): Boolean
}

/** MeasureScope. */
interface b0_2 : K2.c_2, z_2 {
    /** layout(width, height, alignment lines) { placement }. */
    fun y(width: Int, height: Int, alignmentLines: Map<*, *>, placement: Any): Any =
        MeasureResult(width, height, alignmentLines, placement)
}

data class MeasureResult(val width: Int, val height: Int, val alignmentLines: Map<*, *>, val placement: Any)

/** Measurable: [P] measures under constraints. */
fun interface Y_2 {
    fun P(constraints: Long): o0_2
}

/** Placeable: width [a], height [b]. */
class o0_2(@JvmField val a: Int, @JvmField val b: Int)

/** PlacementScope: records each placeable's position. */
class n0_2 {
    @JvmField val placements = LinkedHashMap<o0_2, Pair<Int, Int>>()

    companion object {
        /** placeRelative. */
        @JvmStatic
        fun q(scope: n0_2, placeable: o0_2, x: Int, y: Int) {
            scope.placements[placeable] = x to y
        }

        /** place. */
        @JvmStatic
        fun o(scope: n0_2, placeable: o0_2, x: Int, y: Int) {
            scope.placements[placeable] = x to y
        }
    }
}

/** A modifier element: its kind and what it was given. */
data class LayoutModifier(val kind: String, val value: Any?) : L1.s_2

object G_2 {
    /** onGloballyPositioned. */
    @JvmStatic
    fun n(modifier: L1.s_2, onPositioned: (Any?) -> Unit): L1.s_2 = modifier.then(LayoutModifier("onGloballyPositioned", onPositioned))

    /** layoutId. */
    @JvmStatic
    fun m(modifier: L1.s_2, id: String): L1.s_2 = modifier.then(LayoutModifier("layoutId", id))

    /** layout(measure). */
    @JvmStatic
    fun l(modifier: L1.s_2, measure: Function3<*, *, *, *>): L1.s_2 = modifier.then(LayoutModifier("layout", measure))
}
