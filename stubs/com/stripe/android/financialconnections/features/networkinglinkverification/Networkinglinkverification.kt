/* Stands in for the Stripe networking-link verification screen (com.stripe.android.financialconnections.features.networkinglinkverification): composable content that records in the composer what it is given. */
package com.stripe.android.financialconnections.features.networkinglinkverification

import x1.emit

open class NetworkingLinkVerificationState {
    open class Payload
}

object NetworkingLinkVerificationScreenKt {
        @JvmStatic
    fun b(payload: NetworkingLinkVerificationState.Payload, list: d1.c_2, composer: x1.o_2, changed: Int): Any? = composer.emit("NetworkingLinkVerificationContent", payload, list, changed)
}
