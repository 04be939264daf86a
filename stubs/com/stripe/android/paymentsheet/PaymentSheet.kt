/* Stands in for Stripe's PaymentSheet (com.stripe.android.paymentsheet): its button themes, appearance row styles and the
 * displayable saved payment method, as plain types. */
package com.stripe.android.paymentsheet

open class DisplayableSavedPaymentMethod

open class PaymentSheet {
    open class ButtonThemes {
        open class LinkButtonTheme
    }

    open class Appearance {
        open class Embedded {
            open class RowStyle {
                open class FlatWithDisclosure : RowStyle()
            }
        }
    }
}
