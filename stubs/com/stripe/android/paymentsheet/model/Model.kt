/* Stands in for the Stripe payment method incentive (com.stripe.android.paymentsheet.model): plain types. */
package com.stripe.android.paymentsheet.model


open class PaymentMethodIncentive
