// Stands in for a shrunk precondition helper.
package checks

object ArgumentChecks {
    @JvmStatic
    fun checkArgument(message: String, condition: Boolean) {
        if (!condition) throw IllegalArgumentException(message)
    }
}
