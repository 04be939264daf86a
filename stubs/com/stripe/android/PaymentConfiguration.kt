/* Stands in for Stripe's PaymentConfiguration (com.stripe.android): publishable key and connected account. */
package com.stripe.android

class PaymentConfiguration(@JvmField val publishableKey: String, @JvmField val stripeAccountId: String?)
