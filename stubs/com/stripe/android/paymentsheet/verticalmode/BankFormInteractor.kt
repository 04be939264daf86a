/* Stands in for Stripe's BankFormInteractor (com.stripe.android.paymentsheet.verticalmode), the vertical-mode form interactor and row content (recording what they are given), and y_2, a Compose content lambda R8 placed in this package. */
package com.stripe.android.paymentsheet.verticalmode


open class BankFormInteractor

/** A Compose content lambda R8 placed in this package (kind 1): runs the content with the padding. */
class y_2(private val padding: b1.l0_2, private val content: (Any?, Any?, Any?) -> Unit, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        content(padding, composer, 0)
        return Unit
    }
}

object PaymentMethodEmbeddedLayoutUIKt {
        @JvmStatic
    fun x(appearance: com.stripe.android.paymentsheet.PaymentSheet.Appearance.Embedded, scope: b1.u0_2, composer: x1.o_2, changed: Int): Any? = composer.record("PaymentMethodEmbeddedLayout", appearance, scope, changed)
}

object PaymentMethodRowButtonKt {
        @JvmStatic
    fun r(style: com.stripe.android.paymentsheet.PaymentSheet.Appearance.Embedded.RowStyle.FlatWithDisclosure, scope: b1.u0_2, composer: x1.o_2, changed: Int): Any? = composer.record("PaymentMethodRowButton", style, scope, changed)
}

object SavedPaymentMethodRowButtonKt {
        @JvmStatic
    fun a(method: com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod, scope: b1.u0_2, composer: x1.o_2, changed: Int): Any? = composer.record("SavedPaymentMethodRowButton", method, scope, changed)
}

/** Records what its state transform is given. */
open class DefaultVerticalModeFormInteractor {
    @JvmField val calls = ArrayList<List<Any?>>()

    companion object {
        /** Combines processing, incentive and the form's validity. */
        @JvmStatic
        fun a(interactor: DefaultVerticalModeFormInteractor, processing: Boolean,
              incentive: com.stripe.android.paymentsheet.model.PaymentMethodIncentive?, valid: Boolean): Any? {
            interactor.calls.add(listOf(processing, incentive, valid))
            return Unit
        }
    }
}
