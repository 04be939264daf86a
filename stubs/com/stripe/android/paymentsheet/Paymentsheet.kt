/* Stands in for the Stripe PaymentSheet (com.stripe.android.paymentsheet): plain types. */
package com.stripe.android.paymentsheet


open class DisplayableSavedPaymentMethod

open class PaymentSheet {
    open class Appearance {
        open class Embedded {
            open class RowStyle {
                open class FlatWithDisclosure : RowStyle()
            }
        }
    }
}
