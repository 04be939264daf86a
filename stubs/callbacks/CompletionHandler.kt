// Stands in for kotlinx's CompletionHandler ((Throwable?) -> Unit).
package callbacks

fun interface CompletionHandler {
    fun invoke(cause: Throwable?)
}
