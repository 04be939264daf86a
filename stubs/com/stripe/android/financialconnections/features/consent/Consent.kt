/* Stands in for the Stripe consent screen (com.stripe.android.financialconnections.features.consent): composable content that records in the composer what it is given. */
package com.stripe.android.financialconnections.features.consent


open class ConsentState {
    open class Payload
}

object ConsentScreenKt {
        @JvmStatic
    fun r(pane: com.stripe.android.financialconnections.model.ConsentPane, scope: b1.u0_2, composer: x1.o_2, changed: Int): Any? = composer.record("ConsentFooter", pane, scope, changed)

    @JvmStatic
    fun b(payload: ConsentState.Payload, list: d1.c_2, composer: x1.o_2, changed: Int): Any? = composer.record("ConsentContent", payload, list, changed)
}
