/* Stands in for the Stripe Link OTP verification (com.stripe.android.link.ui.verification): composable content that records in the composer what it is given. */
package com.stripe.android.link.ui.verification


open class VerificationViewState

object VerificationBodyKt {
        @JvmStatic
    fun j(state: VerificationViewState, otp: com.stripe.android.uicore.elements.OTPElement, onResend: Q1.C_2, composer: x1.o_2, changed: Int): Any? = composer.record("VerificationBody", state, otp, onResend, changed)
}
