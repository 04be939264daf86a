/* Stands in for the Stripe Financial Connections networking login warm-up screen
 * (com.stripe.android.financialconnections.features.networkinglinkloginwarmup): the screen and its content each record
 * what they are given in the composer. */
package com.stripe.android.financialconnections.features.networkinglinkloginwarmup

open class NetworkingLinkLoginWarmupState

object NetworkingLinkLoginWarmupScreenKt {
    @JvmStatic
    fun h(state: NetworkingLinkLoginWarmupState, onContinue: bf.a_2, onSkip: bf.a_2, flags: Int, composer: x1.o_2,
          changed: Int): Any? = composer.record("NetworkingLinkLoginWarmupScreen", state, onContinue, onSkip, flags)

    @JvmStatic
    fun i(state: NetworkingLinkLoginWarmupState, onContinue: () -> Unit, onSkip: () -> Unit, composer: x1.o_2, changed: Int): Any? =
        composer.record("NetworkingLinkLoginWarmupContent", state, onContinue, onSkip, changed)
}
