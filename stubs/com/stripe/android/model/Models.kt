/*
 * Stands in for the Stripe payments SDK's models (com.stripe:payments-core): the card and bank-account
 * params a token is made from, the token with its card or bank-account details, and a Radar session.
 */
package com.stripe.android.model

import java.util.Date

class CardParams @JvmOverloads constructor(
    val number: String,
    val expMonth: Int,
    val expYear: Int,
    val cvc: String? = null,
    val name: String? = null,
    val currency: String? = null,
)

class BankAccountTokenParams @JvmOverloads constructor(
    val country: String,
    val currency: String,
    val accountNumber: String,
    val accountHolderType: Type? = null,
    val accountHolderName: String? = null,
    val routingNumber: String? = null,
) {
    enum class Type(val code: String) { Individual("individual"), Company("company") }
}

class Card(
    val id: String,
    val brand: String,
    val last4: String,
    val expMonth: Int,
    val expYear: Int,
    val name: String?,
    val currency: String?,
)

class BankAccount(
    val id: String,
    val last4: String,
    val routingNumber: String?,
    val countryCode: String,
    val currency: String,
    val accountHolderName: String?,
    val accountHolderType: String?,
)

class Token(
    val id: String,
    val type: Type,
    val created: Date,
    val livemode: Boolean,
    val used: Boolean,
    val card: Card? = null,
    val bankAccount: BankAccount? = null,
) {
    enum class Type(val code: String) { Card("card"), BankAccount("bank_account") }
}

/** What a Stripe API call returns. */
interface StripeModel

/** A Radar session: its id goes with a payment so Stripe can score it. */
class RadarSession(val id: String) : StripeModel
