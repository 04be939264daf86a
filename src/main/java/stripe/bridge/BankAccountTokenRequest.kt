package stripe.bridge

import com.stripe.android.model.BankAccountTokenParams
import store.ResultPromise
import stripe.utils.Errors
import stripe.utils.Mappers

/**
 * Creates a bank account token and resolves [callback] with it, or with an error on failure.
 */
class BankAccountTokenRequest(
    val host: StripeHost,
    val params: BankAccountTokenParams,
    val callback: ResultPromise,
) {
    fun createToken() {
        // runCatching catches any Throwable, including one thrown by resolve. The failure becomes
        // a "Failed" error with the exception message in both text fields.
        runCatching {
            callback.resolve(
                Mappers.createResult(
                    "token",
                    Mappers.mapFromToken(host.stripe.createBankAccountTokenSynchronous(params, null, host.stripeAccountId)),
                    null,
                )
            )
        }.onFailure { e ->
            callback.resolve(Errors.createError("Failed", e.message, e.message, null, null, null))
        }
    }
}
