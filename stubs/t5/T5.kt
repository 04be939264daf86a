/* Stands in for Navigation's back-stack entry (shrunk t5.j_2). */
package t5

data class j_2(@JvmField val id: String)

/** A navigation controller type the address element takes. */
class E_2
