/* Stands in for the Stripe save-to-Link verification screen (com.stripe.android.financialconnections.features.networkingsavetolinkverification): composable content that records in the composer what it is given. */
package com.stripe.android.financialconnections.features.networkingsavetolinkverification

import x1.emit

open class NetworkingSaveToLinkVerificationState {
    open class Payload
}

object NetworkingSaveToLinkVerificationScreenKt {
        @JvmStatic
    fun m(payload: NetworkingSaveToLinkVerificationState.Payload, list: d1.c_2, composer: x1.o_2, changed: Int): Any? = composer.emit("NetworkingSaveToLinkVerificationContent", payload, list, changed)
}
