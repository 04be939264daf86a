/*
 * Stands in for a Compose text-menu onClick wrapper that R8 placed in Stripe's polling package
 * (com.stripe.android.paymentsheet.paymentdatacollection.polling.e_2): run the action when the
 * optional check allows, then close the menu session. Also the QR-code web view, which records what it
 * is given in the composer.
 */
package com.stripe.android.paymentsheet.paymentdatacollection.polling

class e_2(private val kind: Int, private val action: () -> Any?, private val check: (() -> Any?)?) : (Any?) -> Any? {
    override fun invoke(session: Any?): Any? {
        if (check == null || check.invoke() == true) action()
        (session as l1.g_2).close()
        return Unit
    }
}

/** The QR-code web view: records what it is given in the composer. */
object QrCodeWebViewKt {
    @JvmStatic
    fun c(url: String, clientSecret: String, onClose: bf.a_2, flags: Int, composer: x1.o_2, changed: Int): Any? =
        composer.record("QrCodeWebView", url, clientSecret, onClose, flags)
}
