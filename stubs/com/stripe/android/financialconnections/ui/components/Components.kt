/* Stands in for the Stripe top app bar (com.stripe.android.financialconnections.ui.components): composable content that records in the composer what it is given. */
package com.stripe.android.financialconnections.ui.components

import x1.emit

object TopAppBarKt {
        @JvmStatic
    fun e(scope: of.F_2, keyboard: com.stripe.android.uicore.navigation.KeyboardController, onSearch: I.E_2, composer: x1.o_2, changed: Int): Any? = composer.emit("TopAppBar", scope, keyboard, onSearch, changed)
}
