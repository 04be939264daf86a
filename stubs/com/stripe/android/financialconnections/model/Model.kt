/* Stands in for the Stripe model (com.stripe.android.financialconnections.model): plain types. */
package com.stripe.android.financialconnections.model


open class ConsentPane
