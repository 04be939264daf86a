/* Stands in for Stripe's browser launcher screen's insets lambda (shrunk name n): pads the view, consumes the insets. */
package com.stripe.android.payments

import android.view.View
import insets.WindowInsetsState

class StripeBrowserLauncherActivity {
    companion object {
        @JvmStatic
        fun n(view: View, insets: WindowInsetsState): WindowInsetsState {
            view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
            return WindowInsetsState.CONSUMED
        }
    }
}
