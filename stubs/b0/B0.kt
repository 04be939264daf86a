/*
 * Stands in for shrunk state holders (package b0): D0_2 holds a value, B_2 a state G0 and records the
 * transitions asked of it (K, D), w_2 and x_2 point at a B_2.
 */
package b0

class D0_2(@JvmField val b: Any?)

class B_2(@JvmField var G0: Int) {
    @JvmField val calls = ArrayList<String>()

    fun K(flag: Boolean) {
        calls.add("K($flag)")
    }

    fun D() {
        calls.add("D")
    }
}

class w_2(@JvmField val c: B_2)

class x_2(@JvmField val a_3: Any)
