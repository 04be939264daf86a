// Stands in for the Kotlin collection helper listOf(vararg) merged under an invented name.
package collections

object Collections2 {
    @JvmStatic
    fun listOf(values: Array<out Any?>): List<Any?> = values.toList()
}
