/*
 * Builds plain maps for the bridge's callers. createResult wraps one value under a key, and
 * mapFromToken flattens a Token into string-keyed fields, adding nested card or bank-account maps
 * when the token has them. LinkedHashMap keeps entries in insertion order.
 */
package stripe.utils

import com.stripe.android.model.Token

/** Builds the result maps handed back to the bridge's callers. */
object Mappers {
    /** `{key: value}`, plus the entries of [extra] when given. */
    @JvmStatic
    fun createResult(key: String, value: Map<String, Any?>?, extra: Map<String, Any?>?): Map<String, Any?> {
        val result = LinkedHashMap<String, Any?>()
        result[key] = value
        // Entries of extra go in after key. An extra entry with the same key replaces value but
        // keeps key's first position.
        if (extra != null) result.putAll(extra)
        return result
    }

    @JvmStatic
    fun mapFromToken(token: Token): Map<String, Any?> {
        val map = LinkedHashMap<String, Any?>()
        map["id"] = token.id
        map["type"] = token.type.code
        // Date.time is epoch milliseconds, passed as a decimal string rather than a number.
        map["created"] = token.created.time.toString()
        map["livemode"] = token.livemode
        map["used"] = token.used
        // A token without a card gets no card key at all, not a null entry; the same holds for
        // bankAccount below.
        token.card?.let { card ->
            map["card"] = linkedMapOf<String, Any?>(
                "id" to card.id, "brand" to card.brand, "last4" to card.last4,
                "expMonth" to card.expMonth, "expYear" to card.expYear, "name" to card.name, "currency" to card.currency,
            )
        }
        token.bankAccount?.let { account ->
            map["bankAccount"] = linkedMapOf<String, Any?>(
                "id" to account.id, "last4" to account.last4, "routingNumber" to account.routingNumber,
                "country" to account.countryCode, "currency" to account.currency,
                "accountHolderName" to account.accountHolderName, "accountHolderType" to account.accountHolderType,
            )
        }
        return map
    }
}
