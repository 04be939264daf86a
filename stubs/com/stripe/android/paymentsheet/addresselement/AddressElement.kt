/* Stands in for Stripe's address element (com.stripe.android.paymentsheet.addresselement): the activity's dismiss and its result; the activities' screens record in the composer what they are given. */
package com.stripe.android.paymentsheet.addresselement

import x1.emit
import android.app.Activity
import android.content.Intent
import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetState
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import of.F_2

/** The result: its activity result code. */
open class AddressLauncherResult(@JvmField val resultCode: Int)

open class AddressElementActivity : Activity() {
    companion object {
        @JvmStatic
        fun o(sheet: StripeBottomSheetState, activity: AddressElementActivity, navController: t5.E_2, composer: x1.o_2,
              changed: Int): Any? = composer.emit("AddressElementScreen", sheet, activity, navController, changed)

        /** Dismiss: hide the sheet in the scope, set the result and finish. */
        @JvmStatic
        fun w(scope: F_2, sheetState: StripeBottomSheetState, activity: AddressElementActivity,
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
        fun o(activity: AutocompleteActivity, args: AutocompleteContract.Args, appearance: AutocompleteAppearanceContext, composer: x1.o_2, changed: Int): Any? = composer.emit("AutocompleteScreen", activity, args, appearance, changed)

        @JvmStatic
        fun p(sheet: com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetState, activity: AutocompleteActivity, appearance: AutocompleteAppearanceContext, composer: x1.o_2, changed: Int): Any? = composer.emit("AutocompleteSheet", sheet, activity, appearance, changed)
    }
}
