/* Stands in for Stripe's embedded wallets helper (com.stripe.android.paymentelement.embedded.content): records what its transform is given. */
package com.stripe.android.paymentelement.embedded.content

import com.stripe.android.link.model.LinkAccount
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata

object DefaultEmbeddedWalletsHelper {
    @JvmField val calls = ArrayList<List<Any?>>()

    /** Combines metadata, Google Pay readiness, the Link email and the Link account. */
    @JvmStatic
    fun c(metadata: PaymentMethodMetadata, googlePayReady: Boolean, linkEmail: String?, account: LinkAccount?): Any? {
        calls.add(listOf(metadata, googlePayReady, linkEmail, account))
        return Unit
    }
}
