/* Stands in for a shrunk object of unknown origin (w1.e_2): counts the a(...) calls on it. */
package w1

class e_2 {
    @JvmField var calls = 0

    companion object {
        @JvmStatic
        fun a(target: e_2) {
            target.calls++
        }
    }
}
