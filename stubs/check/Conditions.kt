// Stands in for the camera library's precondition helper.
package check

object Conditions {
    @JvmStatic
    fun checkState(message: String?, condition: Boolean) {
        if (!condition) throw IllegalStateException(message)
    }
}
