/* Stands in for the Stripe Link sign-up screen (com.stripe.android.link.ui.signup): composable content that records in the composer what it is given. */
package com.stripe.android.link.ui.signup

import x1.emit

open class SignUpScreenState

object SignUpScreenKt {
        @JvmStatic
    fun n(state: SignUpScreenState, name: com.stripe.android.uicore.elements.TextFieldController, onLegal: Q1.C_2, composer: x1.o_2, changed: Int): Any? = composer.emit("SignUpFields", state, name, onLegal, changed)
}
