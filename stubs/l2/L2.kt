/* Stands in for Compose ui's layout node and its setters (shrunk package l2), and the modifier node element base. */
package l2

/** A layout node: what the setters gave it and its children. */
class LayoutNode {
    @JvmField var measurePolicy: Any? = null
    @JvmField var locals: Any? = null
    @JvmField var compositeKeyHash: Any? = null
    @JvmField var modifier: Any? = null
    @JvmField val children = ArrayList<LayoutNode>()
    @JvmField var cursor = 0
}

/** ComposeUiNode: the node constructor [b] and the setters. */
object g_2 {
    @JvmField val b: () -> LayoutNode = { LayoutNode() }
    @JvmField val f: (LayoutNode, Any?) -> Unit = { node, value -> node.measurePolicy = value }
    @JvmField val e: (LayoutNode, Any?) -> Unit = { node, value -> node.locals = value }
    @JvmField val g: (LayoutNode, Any?) -> Unit = { node, value -> node.compositeKeyHash = value }
    @JvmField val d: (LayoutNode, Any?) -> Unit = { node, value -> node.modifier = value }
    /** Runs on every reconcile; nothing to check on this node. */
    @JvmField val h: (LayoutNode) -> Unit = {}
}

/** ModifierNodeElement: [g] creates its node, [h] updates one. */
abstract class W_2 : L1.s_2 {
    abstract fun g(): L1.r_2

    abstract fun h(node: L1.r_2)
}
