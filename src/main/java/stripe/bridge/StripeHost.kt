package stripe.bridge

import com.stripe.android.Stripe

/**
 * The bridge's Stripe client with the connected account it acts for, and the flags the activity
 * clean-up reads: whether a restored custom-payment-method activity was seen, and whether the host
 * keeps Stripe's own activities anyway.
 */
class StripeHost(
    val stripe: Stripe,
    val stripeAccountId: String?,
    val keepStripeActivities: Boolean = false,
) {
    @Volatile
    var customPaymentMethodRestored = false
}
