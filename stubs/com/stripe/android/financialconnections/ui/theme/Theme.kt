/* Stands in for the Stripe theme layout (com.stripe.android.financialconnections.ui.theme): composable content that records in the composer what it is given. */
package com.stripe.android.financialconnections.ui.theme


object `ComposableSingletons$LayoutKt` {
        @JvmStatic
    fun b(list: d1.v_2, padding: b1.l0_2, composer: x1.o_2, changed: Int): Any? = composer.record("LayoutBody", list, padding, changed)
}
