/* Stands in for Stripe ui-core's bottom-sheet state (com.stripe.android.uicore.elements.bottomsheet). */
package com.stripe.android.uicore.elements.bottomsheet

open class StripeBottomSheetState {
    @JvmField var visible = true

    suspend fun hide() {
        visible = false
    }
}
