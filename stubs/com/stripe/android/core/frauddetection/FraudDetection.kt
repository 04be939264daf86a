/* Stands in for Stripe's fraud-detection provider and error reporter interfaces (stripe-core). */
package com.stripe.android.core.frauddetection

import com.stripe.android.core.exception.StripeException

interface FraudDetectionEnabledProvider {
    fun provideFraudDetectionEnabled(): Boolean
}

interface FraudDetectionErrorReporter {
    fun reportFraudDetectionError(error: StripeException)
}
