// Stands in for Compose UI's LayoutNode and the depth-ordered set that DepthSortedSet keeps.
package layout

import java.util.TreeSet

class LayoutNode(@JvmField val depth: Int, private val attached: Boolean = true) {
    fun isAttached(): Boolean = attached

    override fun toString(): String = "LayoutNode(depth=$depth)"
}

/** Shallower nodes first; nodes of one depth by identity. */
class DepthComparator private constructor() : Comparator<LayoutNode> {
    override fun compare(a: LayoutNode, b: LayoutNode): Int {
        val byDepth = a.depth.compareTo(b.depth)
        return if (byDepth != 0) byDepth else System.identityHashCode(a).compareTo(System.identityHashCode(b))
    }

    companion object {
        @JvmField
        val INSTANCE = DepthComparator()
    }
}

class NodeSet(comparator: Comparator<LayoutNode>) {
    private val set = TreeSet(comparator)

    fun add(node: LayoutNode): Boolean = set.add(node)

    fun remove(node: LayoutNode): Boolean = set.remove(node)

    override fun toString(): String = set.toString()
}
