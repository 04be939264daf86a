package app.flow

/**
 * Equality and hashCode cover both interactionSource and indicationFactory, so elements holding
 * equal values compare and hash alike.
 */
internal class NodeElement(@JvmField val interactionSource: Z0.k, @JvmField val indicationFactory: W0.x0_2) : l2.W_2() {
    override fun g(): L1.r_2 {
        // A fresh node gets the delegate resolved from interactionSource at creation.
        val delegate = indicationFactory.a(interactionSource)
        val node = W0.w0()
        node.l0 = delegate
        node.O0(delegate)
        return node
    }
    override fun h(node: L1.r_2) {
        // Release the previous delegate before attaching the new one.
        val target = node as W0.w0
        val delegate = indicationFactory.a(interactionSource)
        target.P0(target.l0)
        // l0 is updated between release and attach, so it always names the attached delegate.
        target.l0 = delegate
        target.O0(delegate)
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NodeElement) return false
        if (interactionSource != other.interactionSource) return false
        if (indicationFactory != other.indicationFactory) return false
        return true
    }
    override fun hashCode(): Int {
        var result = interactionSource.hashCode()
        result = 31 * result + indicationFactory.hashCode()
        return result
    }
}
