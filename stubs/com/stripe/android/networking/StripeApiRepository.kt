/* Stands in for the Stripe API repository (com.stripe.android.networking): records the analytics events it fires. */
package com.stripe.android.networking

import com.stripe.android.core.networking.ApiRequest
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.ConfirmSetupIntentParams

open class StripeApiRepository {
    /** Each fired event: name, payment-method type, error message, publishable key. */
    @JvmField val analyticsEvents = ArrayList<List<Any?>>()

    fun fireAnalytics(event: String, paymentMethodType: String?, result: Ne.n_2, options: ApiRequest.Options) {
        analyticsEvents.add(listOf(event, paymentMethodType, (result.a as? Throwable)?.message, options.apiKey))
    }

    companion object {
        /** After a SetupIntent confirm. */
        @JvmStatic
        fun Q(repository: StripeApiRepository, params: ConfirmSetupIntentParams, options: ApiRequest.Options,
              result: Ne.n_2): Any? {
            repository.fireAnalytics("setup_intent_confirmation", params.paymentMethodType, result, options)
            return Unit
        }

        /** After a PaymentIntent confirm. */
        @JvmStatic
        fun i(params: ConfirmPaymentIntentParams, repository: StripeApiRepository, options: ApiRequest.Options,
              result: Ne.n_2): Any? {
            repository.fireAnalytics("payment_intent_confirmation", params.paymentMethodType, result, options)
            return Unit
        }
    }
}
