package stripe.bridge

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.reactnativestripesdk.CustomPaymentMethodActivity
import stripe.utils.ActivityCallbacks

/**
 * Handles activity lifecycle callbacks to dismiss stray Stripe activities
 * after a custom payment method activity has been restored.
 */
class ActivityLifecycleHandler(val host: StripeHost) : ActivityCallbacks() {
    /**
     * Once set, the restored flag is never cleared in this handler, so every later Stripe activity
     * created is also finished unless the host keeps them.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // The custom payment method activity is being restored from saved state.
        if (activity is CustomPaymentMethodActivity && savedInstanceState != null) {
            host.customPaymentMethodRestored = true
        }

        // Dismiss Stripe activities unless the host asks to keep them.
        val isStripeActivity = activity::class.java.name.startsWith("com.stripe.android")
        // All three must hold: a restore was seen, the class name is under the Stripe package
        // prefix, and the host has not asked to keep Stripe activities.
        val shouldDismiss = host.customPaymentMethodRestored && isStripeActivity && !host.keepStripeActivities
        if (shouldDismiss) activity.finish()

        if (host.customPaymentMethodRestored && shouldDismiss) {
            // Continue on the next main thread tick.
            val handler = Handler(Looper.getMainLooper())
            // Posted to the main looper so it runs after this creation callback returns, not while
            // the activity is still being created.
            handler.post(HostRunnable(host, 1))
        }
    }
}
