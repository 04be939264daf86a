/* Stands in for Stripe's 3-D Secure 2 screen's insets lambda (shrunk name q): pads the view, consumes the insets. */
package com.stripe.android.payments.core.authentication.threeds2

import android.view.View
import insets.WindowInsetsState

class Stripe3ds2TransactionActivity {
    companion object {
        @JvmStatic
        fun q(view: View, insets: WindowInsetsState): WindowInsetsState {
            view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
            return WindowInsetsState.CONSUMED
        }
    }
}
