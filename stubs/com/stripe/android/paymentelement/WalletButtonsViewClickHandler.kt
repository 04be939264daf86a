/* Stands in for Stripe's wallet-button click handler (com.stripe.android.paymentelement). */
package com.stripe.android.paymentelement

fun interface WalletButtonsViewClickHandler {
    fun onWalletButtonClick(wallet: String): Boolean
}
