/* Stands in for Stripe's BankFormInteractor (com.stripe.android.paymentsheet.verticalmode). */
package com.stripe.android.paymentsheet.verticalmode

open class BankFormInteractor
