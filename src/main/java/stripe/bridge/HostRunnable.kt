package stripe.bridge

/** Runnable that does one step for [host], chosen by [kind]. */
class HostRunnable(val host: StripeHost, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // After the stray Stripe activities were dismissed: the restore is handled, so a Stripe
            // activity launched later is kept.
            1 -> host.customPaymentMethodRestored = false
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
