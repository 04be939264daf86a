/*
 * Applies one named property value to a View through a typed setter. E branches first on the fixed
 * kind and then on the key string. Each case asserts the inherited field c and the view to a
 * matching pair of types, converts the value, and calls the setter. Boolean values fall back to
 * false when null, style-like values are wrapped in c_2 and passed through df.a_2.N, and
 * preferredNetworks is rebuilt from its Int entries. Nothing is kept between calls, so properties
 * may be applied in any order.
 */
package app.form.property

import Ae.s0_2
import Uc.d_2
import Uc.e_2
import Uc.l
import Uc.m_2
import Uc.q_2
import Uc.r_2
import android.view.View
import c7.c_2
import c7.f_2

/**
 * Every instance passes 11 to the superclass. Only viewManager and kind vary between instances.
 */
class PropertyApplier(viewManager: Any?, val kind: Int) :
    s0_2<View, Any>(viewManager, 11) {
    /**
     * kind picks the view type: 2 and 3 have their own branches, and any other value uses the q_2
     * branch. A key with no case in that branch is ignored without error.
     */
    override fun E(view: View, key: String, value: Any?) {
        when (kind) {
            2 -> when (key) {
                "companyName" -> {
                    // The cast of c runs before the setter, so a c of the wrong type throws and
                    // the view is left untouched; every case below follows the same pattern.
                    c as e_2
                    (view as d_2).setCompanyName(value as String?)
                }

                "formStyle" -> {
                    // The raw value is wrapped in c_2 and then converted by df.a_2.N; cardStyle,
                    // placeholders and defaultValues go through the same two steps.
                    c as e_2
                    (view as d_2).setFormStyle(
                        df.a_2.N(
                            c_2(
                                value
                            )
                        )
                    )
                }
            }

            3 -> when (key) {
                "countryCode" -> {
                    // value as String? passes null through to the setter, while a value of any
                    // other type throws ClassCastException.
                    c as m_2
                    (view as l).setCountryCode(value as String?)
                }

                "autofocus" -> {
                    // A null value becomes false, so clearing autofocus turns it off instead of
                    // keeping the earlier setting; a non-Boolean value throws.
                    c as m_2
                    (view as l).setAutofocus(value as Boolean? ?: false)
                }

                "cardStyle" -> {
                    c as m_2
                    (view as l).setCardStyle(
                        df.a_2.N(
                            c_2(
                                value
                            )
                        )
                    )
                }

                "placeholders" -> {
                    c as m_2
                    (view as l).setPlaceHolders(
                        df.a_2.N(
                            c_2(
                                value
                            )
                        )
                    )
                }

                "disabled" -> {
                    c as m_2
                    (view as l).setDisabled(value as Boolean? ?: false)
                }

                "onBehalfOf" -> {
                    c as m_2
                    (view as l).setOnBehalfOf(value as String?)
                }

                "dangerouslyGetFullCardDetails" -> {
                    c as m_2
                    (view as l).setDangerouslyGetFullCardDetails(
                        value as Boolean? ?: false
                    )
                }

                "preferredNetworks" -> {
                    // Entries from r() that are not Int are dropped, so [1, "x", 3] becomes
                    // ArrayList [1, 3]; a null value or a null r() result passes null to the
                    // setter.
                    c as m_2
                    (view as l).setPreferredNetworks(
                        (value as f_2?)?.r()?.mapNotNull { it as? Int }?.let { ArrayList(it) }
                    )
                }

                "postalCodeEnabled" -> {
                    c as m_2
                    (view as l).setPostalCodeEnabled(value as Boolean? ?: false)
                }
            }

            else -> when (key) {
                "cardStyle" -> {
                    // Unlike kind 3, this branch ignores countryCode and onBehalfOf, and it is the
                    // only branch that handles defaultValues.
                    c as r_2
                    (view as q_2).setCardStyle(
                        df.a_2.N(
                            c_2(
                                value
                            )
                        )
                    )
                }

                "placeholders" -> {
                    c as r_2
                    (view as q_2).setPlaceHolders(
                        df.a_2.N(
                            c_2(
                                value
                            )
                        )
                    )
                }

                "disabled" -> {
                    c as r_2
                    (view as q_2).setDisabled(value as Boolean? ?: false)
                }

                "defaultValues" -> {
                    c as r_2
                    (view as q_2).setDefaultValues(
                        df.a_2.N(
                            c_2(
                                value
                            )
                        )
                    )
                }

                "dangerouslyGetFullCardDetails" -> {
                    c as r_2
                    (view as q_2).setDangerouslyGetFullCardDetails(
                        value as Boolean? ?: false
                    )
                }

                "autofocus" -> {
                    c as r_2
                    (view as q_2).setAutofocus(value as Boolean? ?: false)
                }

                "preferredNetworks" -> {
                    // The same Int-only filtering as in kind 3, so both view families receive
                    // lists of the same shape.
                    c as r_2
                    (view as q_2).setPreferredNetworks(
                        (value as f_2?)?.r()?.mapNotNull { it as? Int }?.let { ArrayList(it) }
                    )
                }

                "postalCodeEnabled" -> {
                    c as r_2
                    (view as q_2).setPostalCodeEnabled(value as Boolean? ?: false)
                }
            }
        }
    }
}
