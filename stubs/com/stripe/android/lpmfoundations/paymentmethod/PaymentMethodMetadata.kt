/* Stands in for Stripe's PaymentMethodMetadata (com.stripe.android.lpmfoundations.paymentmethod). */
package com.stripe.android.lpmfoundations.paymentmethod

open class PaymentMethodMetadata(@JvmField val merchantName: String)
