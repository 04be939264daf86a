/* Stands in for the Stripe Link payment-method screen (com.stripe.android.link.ui.paymentmenthod): composable content that records in the composer what it is given. */
package com.stripe.android.link.ui.paymentmenthod


open class PaymentMethodState

object PaymentMethodScreenKt {
        @JvmStatic
    fun g(title: String, state: PaymentMethodState, onChange: (Any?) -> Unit, composer: x1.o_2, changed: Int): Any? = composer.record("PaymentMethodBody", title, state, onChange, changed)

    @JvmStatic
    fun c(state: PaymentMethodState, scope: T0.J_2, composer: x1.o_2, changed: Int): Any? = composer.record("PaymentMethodButtons", state, scope, changed)
}
