/* Stands in for Stripe's add-payment-method interactor (com.stripe.android.paymentsheet.ui). */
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
