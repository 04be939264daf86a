/*
 * Stands in for Stripe's PaymentConfiguration (com.stripe.android): publishable key and connected account; and the
 * payments fraud-detection factory lambda (shrunk name a) that reads Stripe's advanced-fraud-signals setting.
 */
package com.stripe.android

class PaymentConfiguration(@JvmField val publishableKey: String, @JvmField val stripeAccountId: String?)

object PaymentsFraudDetectionDataRepositoryFactoryKt {
    /** Stripe.advancedFraudSignalsEnabled: on unless the app turns it off. */
    @JvmField
    @Volatile
    var advancedFraudSignalsEnabled = true

    @JvmStatic
    fun a(): Boolean = advancedFraudSignalsEnabled
}
