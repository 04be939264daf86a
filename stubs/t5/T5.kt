/* Stands in for Navigation's back-stack entry (shrunk t5.j_2). */
package t5

data class j_2(@JvmField val id: String)
