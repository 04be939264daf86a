/*
 * Stands in for the Stripe US bank-account form (com.stripe.android.paymentsheet.paymentdatacollection.ach):
 * the form's view model and arguments, its effect, emitters and form content, as plain stand-ins; and h, a Compose menu
 * onClick lambda that R8 placed in this package.
 */
package com.stripe.android.paymentsheet.paymentdatacollection.ach

import android.content.Context
import android.view.textclassifier.TextClassification
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.paymentsheet.verticalmode.BankFormInteractor
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel

/** Menu onClick: 26 runs the item's onClick with the session, 27 starts the classification's intent. */
class h(private val kind: Int, private val first: Any, private val second: Any) : () -> Any? {
    override fun invoke(): Any? = if (kind == 26) {
        (first as l1.d_2).d(second)
    } else {
        (first as Context).startActivity((second as TextClassification).intent)
    }
}

open class BankFormScreenState

/** Records registration and destruction, and what its state transform is given. */
open class USBankAccountFormViewModel {
    @JvmField val events = ArrayList<Any?>()

    companion object {
        /** Combines screen state, billing details and save-for-future-use. */
        @JvmStatic
        fun k(viewModel: USBankAccountFormViewModel, state: BankFormScreenState,
              billing: com.stripe.android.model.PaymentMethod.BillingDetails?, save: Boolean): Any? {
            viewModel.events.add(listOf(state, billing, save))
            return Unit
        }
    }

    fun register(owner: M.j_2) {
        events.add(owner)
    }

    fun onDestroy() {
        events.add("destroyed")
    }
}

class USBankAccountFormArguments(
    @JvmField val hostedSurface: String,
    @JvmField val selectedPaymentMethodCode: String,
    @JvmField val instantDebits: Boolean,
    @JvmField val viewModel: BaseSheetViewModel,
    @JvmField val metadata: PaymentMethodMetadata,
    @JvmField val interactor: BankFormInteractor
) {
    @JvmField var primaryButtonState: Any? = null

    companion object {
        const val HOSTED_SURFACE_PAYMENT_ELEMENT = "payment_element"

        @JvmStatic
        fun create(viewModel: BaseSheetViewModel, metadata: PaymentMethodMetadata, hostedSurface: String,
                   selectedPaymentMethodCode: String, interactor: BankFormInteractor) =
            USBankAccountFormArguments(hostedSurface, selectedPaymentMethodCode,
                selectedPaymentMethodCode == "link", viewModel, metadata, interactor)
    }
}

object USBankAccountEmittersKt {
    /** The emitters: records what they are given in the composer. */
    @JvmStatic
    fun a(viewModel: USBankAccountFormViewModel, args: USBankAccountFormArguments, onUpdate: bf.a_2, flags: Int,
          composer: x1.o_2, changed: Int): Any? = composer.record("USBankAccountEmitters", viewModel, args, onUpdate, flags)

    /** Effect: register the view model; on dispose clear the primary button and destroy the view model. */
    @JvmStatic
    fun b(viewModel: USBankAccountFormViewModel, owner: M.j_2, args: USBankAccountFormArguments,
          scope: x1.J_2): Any? {
        viewModel.register(owner)
        return scope.onDispose {
            args.primaryButtonState = null
            viewModel.onDestroy()
        }
    }
}

object USBankAccountFormKt {
    @JvmStatic
    fun g(onConfirm: bf.a_2, onCancel: bf.a_2, mandate: String, flags: Int, composer: x1.o_2, changed: Int): Any? =
        composer.record("USBankAccountForm", onConfirm, onCancel, mandate, flags)
}
