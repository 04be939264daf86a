/* Stands in for Compose foundation-layout (shrunk package b1): box and column measure policies, arrangement, padding and fill
 * modifiers, layout scopes (a column scope z_2, a row scope u0_2). */
package b1

import L1.s_2

data class BoxMeasurePolicy(val alignment: Any, val propagateMinConstraints: Boolean)

data class ColumnMeasurePolicy(val arrangement: Any, val alignment: Any)

data class PaddingModifier(val horizontal: Float, val vertical: Float) : s_2

object FillMaxWidthModifier : s_2

object n_2 {
    /** rememberBoxMeasurePolicy. */
    @JvmStatic
    fun d(alignment: Any, propagateMinConstraints: Boolean): Any = BoxMeasurePolicy(alignment, propagateMinConstraints)
}

object w_2 {
    /** columnMeasurePolicy. */
    @JvmStatic
    fun a(arrangement: Any, alignment: Any, composer: x1.s_2, changed: Int): Any = ColumnMeasurePolicy(arrangement, alignment)
}

/** Arrangement: [c] Top. */
object h {
    @JvmField val c: Any = "Top"
}

object c_2 {
    /** padding(horizontal, vertical) with defaults by mask (1: horizontal 0). */
    @JvmStatic
    fun w(modifier: s_2, horizontal: Float, vertical: Float, mask: Int): s_2 =
        modifier.then(PaddingModifier(if (mask and 1 != 0) 0f else horizontal, if (mask and 2 != 0) 0f else vertical))

    /** fillMaxWidth. */
    @JvmStatic
    fun A(modifier: s_2): s_2 = modifier.then(FillMaxWidthModifier)
}

/** IntrinsicSize. */
enum class a0_2 { Min, Max }

/** ColumnScopeInstance. */
object A_2 {
    @JvmField val a: Any = this
}

/** PaddingValues. */
open class l0_2

/** RowScope / ColumnScope / BoxScope types. */
open class u0_2

open class u_2

open class z_2
