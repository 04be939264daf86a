/* Stands in for Stripe's Bacs mandate button (com.stripe.android.paymentsheet.paymentdatacollection.bacs): each composable records what it is given in the composer. */
package com.stripe.android.paymentsheet.paymentdatacollection.bacs

open class BacsMandateButtonType

object BacsMandateButtonKt {
    @JvmStatic
    fun b(type: BacsMandateButtonType, label: String, onClick: bf.a_2, flags: Int, composer: x1.o_2, changed: Int): Any? =
        composer.record("BacsMandateButton", type, label, onClick, flags)
}
