/* Stands in for Kotlin range helpers (shrunk C8.a_2): coerceIn. */
package C8

object a_2 {
    @JvmStatic
    fun l(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
}
