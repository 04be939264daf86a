/* Stands in for Compose runtime's snapshot state list (shrunk J1.u_2). */
package J1

class u_2 : ArrayList<Any?>()
