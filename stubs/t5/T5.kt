/* Stands in for Navigation's back-stack entry (shrunk t5.j_2) and a navigation callback (E_2). */
package t5

data class j_2(@JvmField val id: String)

/** A navigation callback (or controller) handed to the address element's screens. */
open class E_2
