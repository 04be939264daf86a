/* Stands in for Stripe's intent-confirmation DI module (com.stripe.android.paymentelement.confirmation.intent). */
package com.stripe.android.paymentelement.confirmation.intent

import com.stripe.android.PaymentConfiguration
import com.stripe.android.payments.paymentlauncher.StripePaymentLauncherAssistedFactory

object IntentConfirmationModule {
    /** The payment-launcher factory lambda: keys come from the configuration provider when asked. */
    @JvmStatic
    fun b(factory: StripePaymentLauncherAssistedFactory, statusBarColor: Int?, provider: Me.a_2, launcher: M.d_2): Any? =
        factory.create({ (provider.get() as PaymentConfiguration).publishableKey },
            { (provider.get() as PaymentConfiguration).stripeAccountId }, statusBarColor, true, launcher)
}
