/* Stands in for the Stripe text resource (com.stripe.android.financialconnections.ui): plain types. */
package com.stripe.android.financialconnections.ui


open class TextResource
