// Stands in for Compose UI's node invalidation calls (invalidateSemantics, invalidateMeasurement,
// invalidateDraw): each records on the node the pass it asks to redo.
package invalidation

open class InvalidatableNode {
    @JvmField val invalidated = ArrayList<String>()
}

object Invalidations {
    @JvmStatic fun invalidateSemantics(node: InvalidatableNode) { node.invalidated += "semantics" }
    @JvmStatic fun invalidateLayout(node: InvalidatableNode) { node.invalidated += "layout" }
    @JvmStatic fun invalidateDraw(node: InvalidatableNode) { node.invalidated += "draw" }
}
