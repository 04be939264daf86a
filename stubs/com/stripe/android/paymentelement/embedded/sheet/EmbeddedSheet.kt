/* Stands in for Stripe's embedded payment element sheet (com.stripe.android.paymentelement.embedded.sheet): each composable records what it is given in the composer. */
package com.stripe.android.paymentelement.embedded.sheet

open class EmbeddedNavigator {
    open class Screen
}

open class EmbeddedSheetActivity : android.app.Activity() {
    companion object {
        @JvmStatic
        fun t(activity: EmbeddedSheetActivity, navigator: EmbeddedNavigator, screen: EmbeddedNavigator.Screen, flags: Int,
              composer: x1.o_2, changed: Int): Any? = composer.record("EmbeddedSheet", activity, navigator, screen, flags)
    }
}
