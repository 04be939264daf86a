/* Stands in for a Stripe Financial Connections generic-screen type R8 put in the root package (unnamed.D_2). */
package unnamed

open class D_2
