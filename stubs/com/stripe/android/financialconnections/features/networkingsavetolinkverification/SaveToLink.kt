/* Stands in for the Stripe Financial Connections save-to-Link verification screen: each composable records what it is given in the composer. */
package com.stripe.android.financialconnections.features.networkingsavetolinkverification

open class NetworkingSaveToLinkVerificationState

object NetworkingSaveToLinkVerificationScreenKt {
    @JvmStatic
    fun a(state: NetworkingSaveToLinkVerificationState, onSkip: bf.a_2, onOtp: bf.c_2, flags: Int, composer: x1.o_2,
          changed: Int): Any? = composer.record("NetworkingSaveToLinkVerificationScreen", state, onSkip, onOtp, flags)
}
