/*
 * Stands in for Compose UI under the shrunk package m2: the platform CompositionLocals (k0_2: density [h], font-family
 * resolver [k], layout direction [n]), and the accessibility delegate (z_2) and its view (LayoutOwner): they count
 * the layout passes and semantics checks they run; B0 is the pending-check flag.
 */
package m2

object k0_2 {
    @JvmField val h = x1.CompositionLocal(null)
    @JvmField val k = x1.CompositionLocal(null)
    @JvmField val n = x1.CompositionLocal(K2.m_2.Ltr)
}

class LayoutOwner {
    @JvmField val layouts = ArrayList<Boolean>()

    /** measureAndLayout(sendPointerUpdate). */
    fun u(sendPointerUpdate: Boolean) {
        layouts.add(sendPointerUpdate)
    }
}

class z_2(@JvmField val a: LayoutOwner) {
    @JvmField var B0 = true
    @JvmField var semanticsChecks = 0

    /** checkForSemanticsChanges. */
    fun e() {
        semanticsChecks++
    }
}
