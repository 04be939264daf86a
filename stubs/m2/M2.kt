/* Stands in for Compose ui-platform's CompositionLocals (shrunk m2.k0_2): density [h], font-family resolver [k], layout direction [n]. */
package m2

object k0_2 {
    @JvmField val h = x1.CompositionLocal(null)
    @JvmField val k = x1.CompositionLocal(null)
    @JvmField val n = x1.CompositionLocal(K2.m_2.Ltr)
}
