/* Stands in for the Stripe Financial Connections networking verification screen: each composable records what it is given in the composer. */
package com.stripe.android.financialconnections.features.networkinglinkverification

import com.stripe.android.financialconnections.presentation.Async

open class NetworkingLinkVerificationState {
    open class Payload
}

object NetworkingLinkVerificationScreenKt {
    @JvmStatic
    fun h(async: Async, payload: NetworkingLinkVerificationState.Payload, onOtp: bf.c_2, flags: Int, composer: x1.o_2,
          changed: Int): Any? = composer.record("NetworkingLinkVerificationScreen", async, payload, onOtp, flags)
}
