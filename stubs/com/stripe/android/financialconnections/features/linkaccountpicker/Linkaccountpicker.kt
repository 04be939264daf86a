/* Stands in for the Stripe Link account picker (com.stripe.android.financialconnections.features.linkaccountpicker): composable content that records in the composer what it is given. */
package com.stripe.android.financialconnections.features.linkaccountpicker


open class LinkAccountPickerState {
    open class Payload
}

object LinkAccountPickerScreenKt {
        @JvmStatic
    fun t(content: F1.k, scope: b1.u_2, composer: x1.o_2, changed: Int): Any? = composer.record("LinkAccountPickerFooter", content, scope, changed)

    @JvmStatic
    fun i(payload: LinkAccountPickerState.Payload, list: d1.c_2, composer: x1.o_2, changed: Int): Any? = composer.record("LinkAccountPickerContent", payload, list, changed)

    @JvmStatic
    fun u(title: com.stripe.android.financialconnections.ui.TextResource, scope: b1.u0_2, composer: x1.o_2, changed: Int): Any? = composer.record("LinkAccountPickerTitle", title, scope, changed)
}
