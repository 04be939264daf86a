/*
 * Stands in for a Compose text-menu onClick wrapper that R8 placed in Stripe's polling package
 * (com.stripe.android.paymentsheet.paymentdatacollection.polling.e_2): run the action when the
 * optional check allows, then close the menu session.
 */
package com.stripe.android.paymentsheet.paymentdatacollection.polling

class e_2(private val kind: Int, private val action: () -> Any?, private val check: (() -> Any?)?) : (Any?) -> Any? {
    override fun invoke(session: Any?): Any? {
        if (check == null || check.invoke() == true) action()
        (session as l1.g_2).close()
        return Unit
    }
}
