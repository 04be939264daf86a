// Stands in for a shrunk Compose runtime helper that throws IllegalStateException.
package errors

object Errors {
    @JvmStatic
    fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)
}
