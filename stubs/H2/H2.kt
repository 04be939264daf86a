/* Stands in for Compose ui-text style classes (shrunk package H2): text decoration and the foreground style. */
package H2

/** TextDecoration; [b] is None. */
data class l(@JvmField val mask: Int) {
    companion object {
        @JvmField val b = l(0)
    }
}

/** Text foreground style: colour, brush or neither ([a] is Unspecified). */
open class n_2(@JvmField val color: Long, @JvmField val brush: Any?, @JvmField val alpha: Float) {
    /** Alpha. */
    fun a(): Float = alpha
    /** Colour. */
    fun b(): Long = color
    /** Brush. */
    fun c(): Any? = brush

    override fun equals(other: Any?): Boolean =
        other is n_2 && color == other.color && brush == other.brush && alpha.compareTo(other.alpha) == 0

    override fun hashCode(): Int = color.hashCode()

    companion object {
        @JvmField val a = n_2(16L, null, Float.NaN)
    }
}
