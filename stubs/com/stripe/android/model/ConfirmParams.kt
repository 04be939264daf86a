/* Stands in for the Stripe confirm params (com.stripe.android.model): the payment-method type each carries; the payment
 * method type; card and Link brands. */
package com.stripe.android.model

class ConfirmSetupIntentParams(@JvmField val clientSecret: String, @JvmField val paymentMethodType: String?)

class ConfirmPaymentIntentParams(@JvmField val clientSecret: String, @JvmField val paymentMethodType: String?)

open class PaymentMethod {
    open class BillingDetails
}

open class CardBrand

open class LinkBrand
