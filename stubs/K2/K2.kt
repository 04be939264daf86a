/* Stands in for Compose ui units (shrunk package K2): density, IntSize and Dp boxes. */
package K2

/** Density: px to dp ([c0]) and dp to rounded px ([H]). */
interface c_2 {
    val density: Float

    fun c0(px: Int): Float = px / density

    fun H(dp: Float): Int = Math.round(dp * density)
}

/** IntSize box: width high, height low 32 bits. */
class l(@JvmField val a: Long)

/** Dp box. */
data class f_2(@JvmField val a: Float) {
    companion object {
        @JvmStatic
        fun b(first: Float, second: Float): Boolean = first.compareTo(second) == 0
    }
}
