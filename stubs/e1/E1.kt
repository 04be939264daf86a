/* Stands in for a Compose material draw lambda (shrunk e1.s_2): the outlined border's label cut-out, its size and padding. */
package e1

data class s_2(@JvmField val labelSize: Long, @JvmField val padding: b1.l0_2, @JvmField val kind: Int)
