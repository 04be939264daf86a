// Stands in for a Compose UI node (shrunk) that answers the values it holds while attached.
package nodes

class InfoNode(@JvmField var isAttached: Boolean, @JvmField val values: Map<Any, Any?>)

object InfoNodes {
    /** A copy of the values [node] holds. */
    @JvmStatic
    fun collect(node: InfoNode): Map<Any, Any?> = HashMap(node.values)
}
