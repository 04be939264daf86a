/* Stands in for the Stripe Financial Connections networking verification screen
 * (com.stripe.android.financialconnections.features.networkinglinkverification): the screen and its content each record
 * what they are given in the composer. */
package com.stripe.android.financialconnections.features.networkinglinkverification

import com.stripe.android.financialconnections.presentation.Async

open class NetworkingLinkVerificationState {
    open class Payload
}

object NetworkingLinkVerificationScreenKt {
    @JvmStatic
    fun h(async: Async, payload: NetworkingLinkVerificationState.Payload, onOtp: bf.c_2, flags: Int, composer: x1.o_2,
          changed: Int): Any? = composer.record("NetworkingLinkVerificationScreen", async, payload, onOtp, flags)

    @JvmStatic
    fun b(payload: NetworkingLinkVerificationState.Payload, list: d1.c_2, composer: x1.o_2, changed: Int): Any? =
        composer.record("NetworkingLinkVerificationContent", payload, list, changed)
}
