/* Stands in for the Stripe Financial Connections error screen (com.stripe.android.financialconnections.features.common). */
package com.stripe.android.financialconnections.features.common

object ErrorContentKt {
    /** Error content: adds the slot, title and body as one item of the list scope. */
    @JvmStatic
    fun j(content: bf.e_2, title: String, body: String, scope: d1.q_2): Any? {
        scope.item(listOf(content, title, body))
        return Unit
    }
}
