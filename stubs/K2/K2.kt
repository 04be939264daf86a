/* Stands in for Compose ui units (shrunk package K2): density, IntSize and Dp boxes, layout direction, constraints. */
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

/** LayoutDirection. */
enum class m_2 { Ltr, Rtl }

/** Constraints [a]: min width, max width, min height, max height in 16 bits each (0xffff: infinity), high to low. */
class a_2(@JvmField val a: Long) {
    companion object {
        private fun part(value: Long, shift: Int) = ((value shr shift) and 0xffff).toInt().let { if (it == 0xffff) Int.MAX_VALUE else it }
        private fun bits(value: Int) = (if (value == Int.MAX_VALUE) 0xffff else value).toLong() and 0xffff

        @JvmStatic fun pack(minW: Int, maxW: Int, minH: Int, maxH: Int): Long =
            (bits(minW) shl 48) or (bits(maxW) shl 32) or (bits(minH) shl 16) or bits(maxH)
        @JvmStatic fun j(value: Long) = part(value, 48)
        @JvmStatic fun h(value: Long) = part(value, 32)
        @JvmStatic fun i(value: Long) = part(value, 16)
        @JvmStatic fun g(value: Long) = part(value, 0)

        /** copy, each bound kept from [value] when its mask bit (1, 2, 4, 8) is set. */
        @JvmStatic
        fun a(minW: Int, maxW: Int, minH: Int, maxH: Int, mask: Int, value: Long): Long = pack(
            if (mask and 1 != 0) j(value) else minW, if (mask and 2 != 0) h(value) else maxW,
            if (mask and 4 != 0) i(value) else minH, if (mask and 8 != 0) g(value) else maxH)
    }
}
