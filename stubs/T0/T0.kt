/* Stands in for a scope type the Stripe Link screens take (shrunk T0.J_2). */
package T0

open class J_2
