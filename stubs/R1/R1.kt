/* Stands in for Compose ui-geometry (shrunk package R1): Offset and Size boxes over packed floats. */
package R1

/** Offset (x high, y low float bits). */
data class b_2(@JvmField val a: Long)

/** Size (width high, height low float bits). */
data class e_2(@JvmField val a: Long)
