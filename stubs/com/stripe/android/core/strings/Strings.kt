/* Stands in for the Stripe resolvable string (com.stripe.android.core.strings): plain types. */
package com.stripe.android.core.strings


open class ResolvableString
