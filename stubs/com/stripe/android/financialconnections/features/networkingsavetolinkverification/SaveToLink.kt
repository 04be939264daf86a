/* Stands in for the Stripe Financial Connections save-to-Link verification screen
 * (com.stripe.android.financialconnections.features.networkingsavetolinkverification): the screen and its content each
 * record what they are given in the composer. */
package com.stripe.android.financialconnections.features.networkingsavetolinkverification

open class NetworkingSaveToLinkVerificationState {
    open class Payload
}

object NetworkingSaveToLinkVerificationScreenKt {
    @JvmStatic
    fun a(state: NetworkingSaveToLinkVerificationState, onSkip: bf.a_2, onOtp: bf.c_2, flags: Int, composer: x1.o_2,
          changed: Int): Any? = composer.record("NetworkingSaveToLinkVerificationScreen", state, onSkip, onOtp, flags)

    @JvmStatic
    fun m(payload: NetworkingSaveToLinkVerificationState.Payload, list: d1.c_2, composer: x1.o_2, changed: Int): Any? =
        composer.record("NetworkingSaveToLinkVerificationContent", payload, list, changed)
}
