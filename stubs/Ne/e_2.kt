// Stands in for a shrunk Kotlin function-type interface.
package Ne

interface e_2

/** kotlin.Result box: the value, or the Throwable of a failure ([a]). */
class n_2(@JvmField val a: Any?)

/** Stands in for kotlin.Unit under its shrunk name: the one value a function that returns nothing gives. */
class C_2 private constructor() {
    override fun toString() = "kotlin.Unit"

    companion object {
        @JvmField val a = C_2()
    }
}
