/* Stands in for Kotlin's ranges helpers (shrunk C8.a_2): coerceIn (l), and a0, "until": a range from a_3 to b inclusive. */
package C8

class Range(@JvmField val a_3: Int, @JvmField val b: Int)

object a_2 {
    @JvmStatic
    fun l(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    @JvmStatic
    fun a0(from: Int, until: Int): Range = Range(from, until - 1)
}
