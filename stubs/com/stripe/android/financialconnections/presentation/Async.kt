/* Stands in for the Stripe Financial Connections async state (com.stripe.android.financialconnections.presentation). */
package com.stripe.android.financialconnections.presentation

open class Async
