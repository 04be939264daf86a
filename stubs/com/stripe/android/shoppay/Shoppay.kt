/* Stands in for the Stripe Shop Pay activity (com.stripe.android.shoppay): composable content that records in the composer what it is given. */
package com.stripe.android.shoppay


open class ShopPayActivity {
    companion object {
        @JvmStatic
        fun p(sheet: com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetState, scope: kotlinx.coroutines.CoroutineScope, activity: ShopPayActivity, composer: x1.o_2, changed: Int): Any? = composer.record("ShopPayScreen", sheet, scope, activity, changed)
    }
}
