package app.flow

/**
 * Equality and hashCode cover both otp and directRoutine, so elements holding equal values compare
 * and hash alike.
 */
internal class NodeElement(@JvmField val otp: Z0.k, @JvmField val directRoutine: W0.x0_2) : l2.W_2() {
    override fun g(): L1.r_2 {
        // A fresh node gets the delegate resolved from otp at creation.
        val resolvedDirect = directRoutine.a(otp)
        val reg2 = W0.w0()
        reg2.l0 = resolvedDirect
        reg2.O0(resolvedDirect)
        return reg2
    }
    override fun h(node: L1.r_2) {
        // Release the previous delegate before attaching the new one.
        val target = node as W0.w0
        val dir = directRoutine.a(otp)
        target.P0(target.l0)
        // l0 is updated between release and attach, so it always names the attached delegate.
        target.l0 = dir
        target.O0(dir)
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NodeElement) return false
        if (otp != other.otp) return false
        if (directRoutine != other.directRoutine) return false
        return true
    }
    override fun hashCode(): Int {
        var result = otp.hashCode()
        result = 31 * result + directRoutine.hashCode()
        return result
    }
}
