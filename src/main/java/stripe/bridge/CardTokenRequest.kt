/*
 * Creates a card token synchronously on the calling thread through the host's Stripe client, for
 * the host's connected account, and hands the mapped token or an error object to the same promise
 * through resolve.
 */
package stripe.bridge

import com.stripe.android.model.CardParams
import store.ResultPromise
import stripe.utils.Errors
import stripe.utils.Mappers

/** Creates a card token and resolves [callback] with it, or with an error on failure. */
class CardTokenRequest(
    val host: StripeHost,
    val params: CardParams,
    val callback: ResultPromise,
) {
    fun createToken() {
        try {
            callback.resolve(
                Mappers.createResult(
                    "token",
                    Mappers.mapFromToken(
                        host.stripe.createCardTokenSynchronous(
                            params,
                            stripeAccountId = host.stripeAccountId
                        )
                    ),
                    null,
                )
            )
        } catch (e: Exception) {
            // Failures also go through resolve rather than a reject path, with the exception
            // message, possibly null, used for both message fields.
            callback.resolve(Errors.createError("Failed", e.message, e.message, null, null, null))
        }
    }
}
