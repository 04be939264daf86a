// Stands in for the Stripe PaymentSheet's form arguments (FormArguments, internal in
// com.stripe:paymentsheet); a reads the value derived from them, made on first read.
package com.stripe.android.paymentsheet.paymentdatacollection

class FormArguments(derive: () -> Any?) {
    private val derived by lazy(derive)

    companion object {
        @JvmStatic
        fun a(arguments: FormArguments): Any? = arguments.derived
    }
}
