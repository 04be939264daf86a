/* Stands in for the Stripe generic screen (com.stripe.android.financialconnections.features.generic): composable content that records in the composer what it is given. */
package com.stripe.android.financialconnections.features.generic


object GenericScreenKt {
        @JvmStatic
    fun j(screen: unnamed.D_2, scope: b1.u0_2, composer: x1.o_2, changed: Int): Any? = composer.record("GenericScreen", screen, scope, changed)
}
