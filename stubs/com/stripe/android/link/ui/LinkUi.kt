/* Stands in for Stripe Link's button and content (com.stripe.android.link.ui): each composable records what it is given in the composer. */
package com.stripe.android.link.ui

import com.stripe.android.link.LinkScreen
import com.stripe.android.link.ui.wallet.DefaultPaymentUI
import com.stripe.android.model.LinkBrand
import com.stripe.android.paymentsheet.PaymentSheet

/**
 * Stripe's Link composables draw UI, but nothing here draws; each call only hands its arguments to
 * the composer's record.
 */
object LinkButtonKt {
    @JvmStatic
    fun t(payment: DefaultPaymentUI, theme: PaymentSheet.ButtonThemes.LinkButtonTheme, brand: LinkBrand, flags: Int,
          composer: x1.o_2, changed: Int): Any? = composer.record("LinkButton.t", payment, theme, brand, flags)

    @JvmStatic
    fun e(email: String, theme: PaymentSheet.ButtonThemes.LinkButtonTheme, brand: LinkBrand, flags: Int,
          composer: x1.o_2, changed: Int): Any? = composer.record("LinkButton.e", email, theme, brand, flags)

    @JvmStatic
    fun d(scope: b1.u0_2, theme: PaymentSheet.ButtonThemes.LinkButtonTheme, brand: LinkBrand, flags: Int,
          composer: x1.o_2, changed: Int): Any? = composer.record("LinkButton.d", scope, theme, brand, flags)
}

object LinkContentKt {
    @JvmStatic
    fun h(id: String, flow: LinkScreen.UpdateCard.BillingDetailsUpdateFlow, onResult: bf.c_2, flags: Int,
          composer: x1.o_2, changed: Int): Any? = composer.record("LinkContent.h", id, flow, onResult, flags)

    @JvmStatic
    fun j(first: bf.c_2, second: bf.c_2, third: bf.c_2, flags: Int, composer: x1.o_2, changed: Int): Any? =
        composer.record("LinkContent.j", first, second, third, flags)
}
