/* Stands in for Stripe's add-payment-method interactor (com.stripe.android.paymentsheet.ui); the sheet's screens and buttons, which record in the composer what they are given. */
package com.stripe.android.paymentsheet.ui

import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormArguments
import com.stripe.android.paymentsheet.verticalmode.BankFormInteractor
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel

class DefaultAddPaymentMethodInteractor {
    object Companion {
        /** createUSBankAccountFormArguments for the payment element. */
        @JvmStatic
        fun b(viewModel: BaseSheetViewModel, metadata: PaymentMethodMetadata, interactor: BankFormInteractor,
              code: String): USBankAccountFormArguments = USBankAccountFormArguments.create(viewModel, metadata,
            USBankAccountFormArguments.HOSTED_SURFACE_PAYMENT_ELEMENT, code, interactor)
    }
}

enum class PaymentSheetFlowType { Complete, Custom }

open class PrimaryButton {
    open class State
}

open class PrimaryButtonProcessingState

object GooglePayButtonKt {
        /**
         * Hands its arguments to composer.record in place of the real Google Pay button
         * composable, which lays out the button itself.
         */
        @JvmStatic
    fun g(modifier: L1.s_2, processing: PrimaryButtonProcessingState, state: PrimaryButton.State, composer: x1.o_2, changed: Int): Any? = composer.record("GooglePayButton", modifier, processing, state, changed)
}

object PaymentSheetScreenKt {
        /**
         * Likewise only hands its arguments to composer.record instead of building the sheet's
         * screen.
         */
        @JvmStatic
    fun g(viewModel: com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel, type: PaymentSheetFlowType, scroll: W0.X0_2, composer: x1.o_2, changed: Int): Any? = composer.record("PaymentSheetScreen", viewModel, type, scroll, changed)
}

open class WalletButtonsContent {
    companion object {
        @JvmStatic
        fun e(content: WalletButtonsContent, onClick: com.stripe.android.paymentelement.WalletButtonsViewClickHandler, state: x1.h1_2, composer: x1.o_2, changed: Int): Any? = composer.record("WalletButtons", content, onClick, state, changed)
    }
}
