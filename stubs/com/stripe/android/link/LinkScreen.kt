/* Stands in for Stripe Link's screens (com.stripe.android.link). */
package com.stripe.android.link

open class LinkScreen {
    open class UpdateCard {
        open class BillingDetailsUpdateFlow
    }
}
