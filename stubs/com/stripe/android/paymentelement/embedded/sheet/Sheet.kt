/* Stands in for the Stripe embedded payment element sheet (com.stripe.android.paymentelement.embedded.sheet): composable content that records in the composer what it is given. */
package com.stripe.android.paymentelement.embedded.sheet

import x1.emit

open class EmbeddedNavigator {
    open class Screen
}

open class EmbeddedSheetActivity {
    companion object {
        @JvmStatic
        fun w(screen: EmbeddedNavigator.Screen, navigator: EmbeddedNavigator, activity: EmbeddedSheetActivity, composer: x1.o_2, changed: Int): Any? = composer.emit("EmbeddedSheetScreen", screen, navigator, activity, changed)
    }
}
