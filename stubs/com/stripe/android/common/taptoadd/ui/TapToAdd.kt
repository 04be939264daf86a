/* Stands in for Stripe PaymentSheet's tap-to-add screens (com.stripe.android.common.taptoadd.ui): each composable records what it is given in the composer. */
package com.stripe.android.common.taptoadd.ui

import com.stripe.android.core.strings.ResolvableString
import com.stripe.android.model.CardBrand

object TapToAddDelayScreenKt {
    @JvmStatic
    fun a(scope: b1.z_2, brand: CardBrand, last4: String, flags: Int, composer: x1.o_2, changed: Int): Any? =
        composer.record("TapToAddDelayScreen", scope, brand, last4, flags)
}

object TapToAddErrorScreenKt {
    @JvmStatic
    fun a(scope: b1.z_2, title: ResolvableString, message: ResolvableString, flags: Int, composer: x1.o_2,
          changed: Int): Any? = composer.record("TapToAddErrorScreen", scope, title, message, flags)
}
