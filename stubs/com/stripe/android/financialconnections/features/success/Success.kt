/* Stands in for the Stripe Financial Connections success content: each composable records what it is given in the composer. */
package com.stripe.android.financialconnections.features.success

import com.stripe.android.financialconnections.presentation.Async

object SuccessContentKt {
    @JvmStatic
    fun w(completeSession: Async, payload: Async, onDone: bf.a_2, flags: Int, composer: x1.o_2, changed: Int): Any? =
        composer.record("SuccessContent", completeSession, payload, onDone, flags)
}
