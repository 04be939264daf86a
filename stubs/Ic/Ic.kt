/* Stands in for kotlin.NoWhenBranchMatchedException (shrunk Ic.d_2). */
package Ic

class d_2 : RuntimeException()
