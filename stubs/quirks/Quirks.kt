// Stands in for CameraX's Quirks: the device quirks that apply, looked up by class.
package quirks

class Quirks(private val quirks: List<Any>) {
    fun <T> get(type: Class<T>): T? = quirks.firstOrNull { type.isInstance(it) }?.let { type.cast(it) }
}
