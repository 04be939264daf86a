// Stands in for the shrunk platform classes the Compose thunks hand on: a resource they close and
// the empty value map a detached node answers with.
package platform

interface PlatformResource {
    fun close()
}

object PlatformValues {
    @JvmField val EMPTY: Map<Any, Any?> = emptyMap()
}
