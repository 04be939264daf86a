// Stands in for the Stripe React Native views and their view managers (shrunk as Uc): the AU BECS
// debit form (d_2, manager e_2), the card field (l, manager m_2) and the card form (q_2, manager
// r_2). Each view keeps the props it is given in props, by prop name. Also a view with composable content
// (Q), a plain view (d0_2) and a click handler (c0_2); x_2 is a Compose placement lambda R8 placed in this package.
package Uc

import android.content.Context
import android.widget.FrameLayout

class e_2
class m_2
class r_2

abstract class PropsView(context: Context) : FrameLayout(context) {
    @JvmField val props = HashMap<String, Any?>()
}

class d_2(context: Context) : PropsView(context) {
    fun setCompanyName(value: String?) { props["companyName"] = value }
    fun setFormStyle(value: Map<String, Any?>?) { props["formStyle"] = value }
}

/** The props the card field and the card form share. */
abstract class CardInputView(context: Context) : PropsView(context) {
    fun setCardStyle(value: Map<String, Any?>?) { props["cardStyle"] = value }
    fun setPlaceHolders(value: Map<String, Any?>?) { props["placeholders"] = value }
    fun setAutofocus(value: Boolean) { props["autofocus"] = value }
    fun setDisabled(value: Boolean) { props["disabled"] = value }
    fun setDangerouslyGetFullCardDetails(value: Boolean) { props["dangerouslyGetFullCardDetails"] = value }
    fun setPreferredNetworks(value: ArrayList<Int>?) { props["preferredNetworks"] = value }
    fun setPostalCodeEnabled(value: Boolean) { props["postalCodeEnabled"] = value }
}

class l(context: Context) : CardInputView(context) {
    fun setCountryCode(value: String?) { props["countryCode"] = value }
    fun setOnBehalfOf(value: String?) { props["onBehalfOf"] = value }
}

class q_2(context: Context) : CardInputView(context) {
    fun setDefaultValues(value: Map<String, Any?>?) { props["defaultValues"] = value }
}

/** A placement lambda R8 placed in this package (kind 9): places the placeable at the origin. */
class x_2(private val placeable: j2.o0_2, private val kind: Int) : (j2.n0_2) -> Unit {
    override fun invoke(scope: j2.n0_2) = j2.n0_2.o(scope, placeable, 0, 0)
}

/** A view with composable content; [c] renders the content with an update lambda. */
open class Q(context: Context) : FrameLayout(context) {
    fun c(update: bf.c_2, content: app.wrapper.ComposableContent, composer: x1.o_2, changed: Int): Any? =
        composer.record("Uc.Q.c", this, update, content, changed)
}

/** A plain view of the bridge. */
open class d0_2(context: Context) : FrameLayout(context)

/** Click handler of [a]: counts the clicks on the controller. */
class c0_2(@JvmField val a: m7.f_2, @JvmField val b: Int) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        a.clicks++
    }
}
