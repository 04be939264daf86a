/* Stands in for Stripe Link's sign-up screen (com.stripe.android.link.ui.signup): the screen and its fields each record
 * what they are given in the composer. */
package com.stripe.android.link.ui.signup

import com.stripe.android.uicore.elements.PhoneNumberController
import com.stripe.android.uicore.elements.TextFieldController

open class SignUpScreenState

object SignUpScreenKt {
    @JvmStatic
    fun x(phone: PhoneNumberController, name: TextFieldController, state: SignUpScreenState, flags: Int,
          composer: x1.o_2, changed: Int): Any? = composer.record("SignUpScreen", phone, name, state, flags)

    @JvmStatic
    fun n(state: SignUpScreenState, name: TextFieldController, onLegal: Q1.C_2, composer: x1.o_2, changed: Int): Any? =
        composer.record("SignUpFields", state, name, onLegal, changed)
}
