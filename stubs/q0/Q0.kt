/* Stands in for Compose's SelectionAdjustment (shrunk q0.o_2). */
package q0

open class o_2
