/* Stands in for Stripe's base exception (stripe-core). */
package com.stripe.android.core.exception

open class StripeException @JvmOverloads constructor(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
