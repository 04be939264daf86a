/* Stands in for the Stripe networking-link login warm-up screen (com.stripe.android.financialconnections.features.networkinglinkloginwarmup): composable content that records in the composer what it is given. */
package com.stripe.android.financialconnections.features.networkinglinkloginwarmup

import x1.emit

open class NetworkingLinkLoginWarmupState

object NetworkingLinkLoginWarmupScreenKt {
        @JvmStatic
    fun i(state: NetworkingLinkLoginWarmupState, onContinue: () -> Unit, onSkip: () -> Unit, composer: x1.o_2, changed: Int): Any? = composer.emit("NetworkingLinkLoginWarmupContent", state, onContinue, onSkip, changed)
}
