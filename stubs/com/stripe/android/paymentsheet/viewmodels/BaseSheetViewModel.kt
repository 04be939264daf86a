/* Stands in for Stripe's BaseSheetViewModel (com.stripe.android.paymentsheet.viewmodels). */
package com.stripe.android.paymentsheet.viewmodels

open class BaseSheetViewModel
