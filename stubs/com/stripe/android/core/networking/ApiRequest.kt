/* Stands in for Stripe core's ApiRequest (com.stripe.android.core.networking): its request options. */
package com.stripe.android.core.networking

class ApiRequest {
    class Options(@JvmField val apiKey: String, @JvmField val stripeAccount: String? = null)
}
