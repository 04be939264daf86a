/*
 * Stands in for Financial Connections' fraud-detection factory lambdas under their shrunk names: detection is
 * on (a) and reported errors are kept (b).
 */
package com.stripe.android.financialconnections.utils

import com.stripe.android.core.exception.StripeException

object FinancialConnectionsFraudDetectionRepositoryFactoryKt {
    @JvmField
    val reported = ArrayList<StripeException>()

    @JvmStatic
    fun a(): Boolean = true

    @JvmStatic
    fun b(error: StripeException) {
        reported.add(error)
    }
}
