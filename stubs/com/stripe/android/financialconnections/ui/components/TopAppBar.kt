/* Stands in for the Stripe Financial Connections top bar (com.stripe.android.financialconnections.ui.components): each
 * composable records what it is given in the composer. */
package com.stripe.android.financialconnections.ui.components

import com.stripe.android.uicore.navigation.KeyboardController
import kotlinx.coroutines.CoroutineScope

object TopAppBarKt {
    @JvmStatic
    fun e(scope: CoroutineScope, keyboard: KeyboardController, onSearch: I.E_2, composer: x1.o_2, changed: Int): Any? =
        composer.record("TopAppBar", scope, keyboard, onSearch, changed)

    @JvmStatic
    fun m(state: CoroutineScope, keyboard: KeyboardController, onSearch: I.E_2, flags: Int, composer: x1.o_2, changed: Int): Any? =
        composer.record("TopAppBar.m", state, keyboard, onSearch, flags)

    @JvmStatic
    fun p(state: CoroutineScope, keyboard: KeyboardController, onClose: bf.a_2, flags: Int, composer: x1.o_2, changed: Int): Any? =
        composer.record("TopAppBar.p", state, keyboard, onClose, flags)
}
