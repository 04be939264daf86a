/* Stands in for Compose layout scopes (shrunk b1): a column scope (z_2) and a row scope (u0_2). */
package b1

open class z_2

open class u0_2
