// Stands in for a task run before a latch counts down.
package codec.support

fun interface LatchedTask {
    fun run()
}
