/*
 * Checks that PropertyApplier, made from a view manager and an integer branch, applies each named
 * prop to the view it is given. It keeps only the names that branch handles and converts some of
 * the values. Each view records what it takes in its props map, so the test reads back what each
 * branch kept, dropped or changed.
 */
package app.form.property

import Uc.d_2
import Uc.e_2
import Uc.l
import Uc.m_2
import Uc.q_2
import Uc.r_2
import c7.f_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PropertyApplierTest {

    @Test
    fun eachViewTakesThePropsItsBranchNames() {
        val context = RuntimeEnvironment.getApplication()
        val field = l(context)
        val fieldProps = PropertyApplier(m_2(), 3)
        fieldProps.E(field, "countryCode", "AU")
        fieldProps.E(field, "autofocus", null)
        fieldProps.E(field, "cardStyle", mapOf("borderWidth" to 1))
        fieldProps.E(field, "preferredNetworks", f_2(listOf(1, "x", 2)))
        fieldProps.E(field, "defaultValues", mapOf("name" to "A"))
        // autofocus given as null is stored as false. defaultValues is not kept on this view.
        // preferredNetworks keeps only the integers 1 and 2, dropping x.
        assertEquals(mapOf("countryCode" to "AU", "autofocus" to false, "cardStyle" to mapOf("borderWidth" to 1),
            "preferredNetworks" to arrayListOf(1, 2)), field.props)

        val form = q_2(context)
        val formProps = PropertyApplier(r_2(), 7)
        formProps.E(form, "defaultValues", mapOf("countryCode" to "US"))
        formProps.E(form, "countryCode", "AU")
        // The form branch keeps defaultValues but not countryCode.
        assertEquals(mapOf("defaultValues" to mapOf("countryCode" to "US")), form.props)

        val becs = d_2(context)
        // Branch 2 with the matching manager stores companyName as given.
        PropertyApplier(e_2(), 2).E(becs, "companyName", "Acme")
        assertEquals(mapOf("companyName" to "Acme"), becs.props)
        // Another view's manager fails the cast before the view changes.
        assertThrows(ClassCastException::class.java) { PropertyApplier(m_2(), 2).E(becs, "formStyle", null) }
        // Still only companyName, because the failed call left the props map untouched.
        assertEquals(1, becs.props.size)
    }
}
