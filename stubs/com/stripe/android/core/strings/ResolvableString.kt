/* Stands in for Stripe core's ResolvableString (com.stripe.android.core.strings). */
package com.stripe.android.core.strings

interface ResolvableString
