/* Stands in for the Financial Connections lite sheet's insets lambda (shrunk name m): pads the view, consumes the insets. */
package com.stripe.android.financialconnections.lite

import android.view.View
import insets.WindowInsetsState

class FinancialConnectionsSheetLiteActivity {
    companion object {
        @JvmStatic
        fun m(view: View, insets: WindowInsetsState): WindowInsetsState {
            view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
            return WindowInsetsState.CONSUMED
        }
    }
}
