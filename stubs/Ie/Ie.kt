/* Stands in for PerfMark's tracing (shrunk Ie.b_2): c() begins a task, [a] the no-op tag. */
package Ie

object b_2 {
    @JvmField val a = Any()

    @JvmStatic
    fun c() {}
}
