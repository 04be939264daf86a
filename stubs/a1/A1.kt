/* Stands in for a shrunk error helper (a1.a_2): c() throws IllegalStateException with the message. */
package a1

object a_2 {
    @JvmStatic
    fun c(message: String): Nothing = throw IllegalStateException(message)
}
