/* Stands in for the Stripe networking-link sign-up screen (com.stripe.android.financialconnections.features.networkinglinksignup): composable content that records in the composer what it is given. */
package com.stripe.android.financialconnections.features.networkinglinksignup


open class NetworkingLinkSignupState {
    open class Payload
}

object NetworkingLinkSignupScreenKt {
        @JvmStatic
    fun B(payload: NetworkingLinkSignupState.Payload, onClick: Q1.C_2, state: x1.e0_2, composer: x1.o_2, changed: Int): Any? = composer.record("NetworkingLinkSignupContent", payload, onClick, state, changed)
}
