/* Stands in for shrunk i0 classes: an owner that is reset (d) and then notifies its sink (k), and an error that means "no value". */
package i0

class Sink {
    @JvmField val values = ArrayList<Any?>()

    fun b(value: Any?) {
        values.add(value)
    }
}

class A0_2 {
    @JvmField var resets = 0
    @JvmField val k = Sink()

    fun d() {
        resets++
    }
}

class n_2 : Exception()
