/* Stands in for Stripe's embedded payment element sheet (com.stripe.android.paymentelement.embedded.sheet): the sheet and
 * its screen each record what they are given in the composer. */
package com.stripe.android.paymentelement.embedded.sheet

open class EmbeddedNavigator {
    open class Screen
}

open class EmbeddedSheetActivity : android.app.Activity() {
    companion object {
        @JvmStatic
        fun t(activity: EmbeddedSheetActivity, navigator: EmbeddedNavigator, screen: EmbeddedNavigator.Screen, flags: Int,
              composer: x1.o_2, changed: Int): Any? = composer.record("EmbeddedSheet", activity, navigator, screen, flags)

        @JvmStatic
        fun w(screen: EmbeddedNavigator.Screen, navigator: EmbeddedNavigator, activity: EmbeddedSheetActivity,
              composer: x1.o_2, changed: Int): Any? = composer.record("EmbeddedSheetScreen", screen, navigator, activity, changed)
    }
}
