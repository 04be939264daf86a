/* Stands in for Stripe's address element (com.stripe.android.paymentsheet.addresselement): the activity's dismiss and its result;
 * its content, screens and autocomplete screen, which record what they are given in the composer. */
package com.stripe.android.paymentsheet.addresselement

import android.app.Activity
import android.content.Intent
import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/** The result: its activity result code. */
open class AddressLauncherResult(@JvmField val resultCode: Int)

open class AddressElementActivity : Activity() {
    companion object {
        @JvmStatic
        fun o(sheet: StripeBottomSheetState, activity: AddressElementActivity, navController: t5.E_2, composer: x1.o_2,
              changed: Int): Any? = composer.record("AddressElementScreen", sheet, activity, navController, changed)

        /** Its content: records what it is given in the composer. */
        @JvmStatic
        fun t(activity: AddressElementActivity, sheetState: StripeBottomSheetState, onBack: t5.E_2, flags: Int,
              composer: x1.o_2, changed: Int): Any? = composer.record("AddressElement", activity, sheetState, onBack, flags)

        /** Dismiss: hide the sheet in the scope, set the result and finish. */
        @JvmStatic
        fun w(scope: CoroutineScope, sheetState: StripeBottomSheetState, activity: AddressElementActivity,
              result: AddressLauncherResult): Any? {
            scope.launch(start = CoroutineStart.UNDISPATCHED) {
                sheetState.hide()
                activity.setResult(result.resultCode, Intent())
                activity.finish()
            }
            return Unit
        }
    }
}

open class AutocompleteAppearanceContext

open class AutocompleteContract {
    open class Args
}

open class AutocompleteActivity {
    companion object {
        @JvmStatic
        fun o(activity: AutocompleteActivity, args: AutocompleteContract.Args, appearance: AutocompleteAppearanceContext, composer: x1.o_2, changed: Int): Any? = composer.record("AutocompleteScreen", activity, args, appearance, changed)

        @JvmStatic
        fun p(sheet: com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetState, activity: AutocompleteActivity, appearance: AutocompleteAppearanceContext, composer: x1.o_2, changed: Int): Any? = composer.record("AutocompleteSheet", sheet, activity, appearance, changed)
    }
}

open class AddressElementNavigator

object AutocompleteScreenKt {
    @JvmStatic
    fun k(viewModelFactory: Me.a_2, navigator: AddressElementNavigator, country: String, flags: Int, composer: x1.o_2,
          changed: Int): Any? = composer.record("AutocompleteScreen", viewModelFactory, navigator, country, flags)
}
