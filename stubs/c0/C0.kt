/* Stands in for a shrunk object of unknown origin (c0.j_2): counts its n() calls. */
package c0

class j_2 {
    @JvmField var calls = 0

    fun n() {
        calls++
    }
}
