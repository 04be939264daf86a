// Stands in for a shrunk Kotlin function-type interface.
package Ne

interface e_2

/** kotlin.Result box: the value, or the Throwable of a failure ([a]). */
class n_2(@JvmField val a: Any?)
