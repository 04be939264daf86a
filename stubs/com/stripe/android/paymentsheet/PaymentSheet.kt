/* Stands in for Stripe's PaymentSheet button themes (com.stripe.android.paymentsheet). */
package com.stripe.android.paymentsheet

open class PaymentSheet {
    open class ButtonThemes {
        open class LinkButtonTheme
    }
}
