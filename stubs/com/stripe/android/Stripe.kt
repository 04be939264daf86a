/*
 * Stands in for the Stripe payments SDK's client (com.stripe:payments-core), a billing service that
 * can't be reached here: a token is made locally from the card or bank-account params, after the
 * checks the API makes on them; params it refuses give an error. No charge is made or reported.
 */
package com.stripe.android

import android.content.Context
import com.stripe.android.model.BankAccount
import com.stripe.android.model.BankAccountTokenParams
import com.stripe.android.model.Card
import com.stripe.android.model.CardParams
import com.stripe.android.model.Token
import java.util.Calendar
import java.util.Date
import java.util.UUID

class Stripe(context: Context, val publishableKey: String) {
    init {
        require(publishableKey.startsWith("pk_")) { "Invalid Publishable Key: use your publishable key, which starts with \"pk_\"." }
    }

    @JvmOverloads
    fun createCardTokenSynchronous(params: CardParams, idempotencyKey: String? = null, stripeAccountId: String? = null): Token {
        val number = params.number.replace(" ", "").replace("-", "")
        if (number.length !in 12..19 || !number.all { it.isDigit() } || !luhn(number)) {
            throw IllegalArgumentException("Your card number is incorrect.")
        }
        if (params.expMonth !in 1..12) throw IllegalArgumentException("Your card's expiration month is invalid.")
        val year = if (params.expYear < 100) params.expYear + 2000 else params.expYear
        val now = Calendar.getInstance()
        val thisYear = now.get(Calendar.YEAR)
        if (year < thisYear) throw IllegalArgumentException("Your card's expiration year is invalid.")
        if (year == thisYear && params.expMonth < now.get(Calendar.MONTH) + 1) {
            throw IllegalArgumentException("Your card's expiration month is invalid.")
        }
        val cvc = params.cvc
        if (cvc != null && (cvc.length !in 3..4 || !cvc.all { it.isDigit() })) {
            throw IllegalArgumentException("Your card's security code is invalid.")
        }
        val card = Card(newId("card_"), brand(number), number.takeLast(4), params.expMonth, year, params.name, params.currency)
        return Token(newId("tok_"), Token.Type.Card, Date(), livemode, false, card = card)
    }

    /**
     * Stripe's SDK gets a bank-account token from its API. This stub makes it locally without a
     * request, throws IllegalArgumentException on refusal and ignores both keys.
     */
    fun createBankAccountTokenSynchronous(params: BankAccountTokenParams, idempotencyKey: String?, stripeAccountId: String?): Token {
        if (params.country.length != 2 || !params.country.all { it.isLetter() }) throw IllegalArgumentException("Invalid country: ${params.country}")
        if (params.currency.length != 3 || !params.currency.all { it.isLetter() }) throw IllegalArgumentException("Invalid currency: ${params.currency}")
        if (params.accountNumber.length !in 4..17 || !params.accountNumber.all { it.isDigit() }) {
            throw IllegalArgumentException("Invalid account number")
        }
        val routing = params.routingNumber
        if (params.country.equals("US", true) && (routing == null || routing.length != 9 || !routing.all { it.isDigit() })) {
            throw IllegalArgumentException("Routing number must have 9 digits")
        }
        val account = BankAccount(newId("ba_"), params.accountNumber.takeLast(4), routing, params.country.uppercase(),
            params.currency.lowercase(), params.accountHolderName, params.accountHolderType?.code)
        return Token(newId("btok_"), Token.Type.BankAccount, Date(), livemode, false, bankAccount = account)
    }

    private val livemode get() = publishableKey.startsWith("pk_live_")

    private fun newId(prefix: String) = prefix + UUID.randomUUID().toString().replace("-", "").take(24)

    private fun luhn(number: String): Boolean {
        var sum = 0
        number.reversed().forEachIndexed { i, c ->
            val d = c - '0'
            sum += if (i % 2 == 1) (if (d * 2 > 9) d * 2 - 9 else d * 2) else d
        }
        return sum % 10 == 0
    }

    private fun brand(number: String): String {
        val two = number.take(2).toInt()
        val four = number.take(4).toInt()
        return when {
            number.startsWith("4") -> "Visa"
            two in 51..55 || four in 2221..2720 -> "MasterCard"
            two == 34 || two == 37 -> "American Express"
            number.startsWith("6011") || two == 65 -> "Discover"
            else -> "Unknown"
        }
    }
}

/** The callback of an asynchronous Stripe call: the result, or the error. */
interface ApiResultCallback<in ResultType : com.stripe.android.model.StripeModel> {
    fun onSuccess(result: ResultType)

    fun onError(e: Exception)
}
