/* Stands in for Stripe's address element (com.stripe.android.paymentsheet.addresselement): the activity's dismiss and its result. */
package com.stripe.android.paymentsheet.addresselement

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
