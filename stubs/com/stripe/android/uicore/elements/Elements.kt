/* Stands in for Stripe ui-core's form controllers (com.stripe.android.uicore.elements). */
package com.stripe.android.uicore.elements

open class PhoneNumberController

open class TextFieldController
