/* Stands in for the Stripe Link account (com.stripe.android.link.model): plain types. */
package com.stripe.android.link.model


open class LinkAccount
