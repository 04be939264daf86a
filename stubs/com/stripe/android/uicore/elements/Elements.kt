/* Stands in for Stripe ui-core's form elements and controllers (com.stripe.android.uicore.elements): plain element and
 * controller types; the address element's transform records what it is given. */
package com.stripe.android.uicore.elements

open class IdentifierSpec(@JvmField val v1: String)

open class OTPElement

open class SameAsShippingElement

open class PhoneNumberController

open class TextFieldController

open class AddressElement {
    /** What each transform call was given. */
    @JvmField val calls = ArrayList<List<Any?>>()

    companion object {
        /** The same-as-shipping transform of the raw values, a country and the supported countries. */
        @JvmStatic
        fun d(element: AddressElement, sameAsShipping: SameAsShippingElement, rawValues: Map<IdentifierSpec, String?>,
              country: String, supportedCountries: List<String?>): Any? {
            element.calls.add(listOf(sameAsShipping, rawValues, country, supportedCountries))
            return Unit
        }
    }
}
