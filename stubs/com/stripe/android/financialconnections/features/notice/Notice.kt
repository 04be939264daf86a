/* Stands in for the Stripe Financial Connections notice-sheet state. */
package com.stripe.android.financialconnections.features.notice

open class NoticeSheetState {
    open class NoticeSheetContent {
        open class UpdateRequired : NoticeSheetContent()
    }
}
