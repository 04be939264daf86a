/* Stands in for Compose's pointer-input change (shrunk f2.u_2): position [c], consumed by [a]. */
package f2

class u_2(@JvmField val c: Long) {
    @JvmField var consumed = false

    fun a() {
        consumed = true
    }
}
