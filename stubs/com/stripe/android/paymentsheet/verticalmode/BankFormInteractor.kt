/* Stands in for Stripe's BankFormInteractor (com.stripe.android.paymentsheet.verticalmode), and y_2, a Compose content lambda R8 placed in this package. */
package com.stripe.android.paymentsheet.verticalmode

open class BankFormInteractor

/** A Compose content lambda R8 placed in this package (kind 1): runs the content with the padding. */
class y_2(private val padding: b1.l0_2, private val content: (Any?, Any?, Any?) -> Unit, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        content(padding, composer, 0)
        return Unit
    }
}
