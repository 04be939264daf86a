/*
 * Stands in for Compose UI's accessibility delegate (shrunk m2.z_2) and its view (LayoutOwner): they count
 * the layout passes and semantics checks they run; B0 is the pending-check flag.
 */
package m2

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
