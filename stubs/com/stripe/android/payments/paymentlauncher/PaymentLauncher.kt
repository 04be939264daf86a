/* Stands in for Stripe's payment-launcher factory (com.stripe.android.payments.paymentlauncher): builds a launcher from what it is given. */
package com.stripe.android.payments.paymentlauncher

class StripePaymentLauncher(
    @JvmField val publishableKey: () -> String,
    @JvmField val stripeAccountId: () -> String?,
    @JvmField val statusBarColor: Int?,
    @JvmField val hostActivityLauncher: M.d_2
)

open class StripePaymentLauncherAssistedFactory {
    fun create(publishableKey: () -> String, stripeAccountId: () -> String?, statusBarColor: Int?,
               includePaymentSheetNextHandlers: Boolean, hostActivityLauncher: M.d_2) =
        StripePaymentLauncher(publishableKey, stripeAccountId, statusBarColor, hostActivityLauncher)
}
