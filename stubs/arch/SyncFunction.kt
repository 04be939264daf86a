// Stands in for androidx.arch's Function: a plain synchronous function.
package arch

fun interface SyncFunction {
    fun apply(o: Any?): Any?
}
