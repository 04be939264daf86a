/* Stands in for the Stripe Financial Connections networking login warm-up screen: each composable records what it is given in the composer. */
package com.stripe.android.financialconnections.features.networkinglinkloginwarmup

open class NetworkingLinkLoginWarmupState

object NetworkingLinkLoginWarmupScreenKt {
    @JvmStatic
    fun h(state: NetworkingLinkLoginWarmupState, onContinue: bf.a_2, onSkip: bf.a_2, flags: Int, composer: x1.o_2,
          changed: Int): Any? = composer.record("NetworkingLinkLoginWarmupScreen", state, onContinue, onSkip, flags)
}
