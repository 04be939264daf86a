package stripe.utils

/** Builds the error result handed back to the bridge's callers. */
object Errors {
    /** `{error: {code, message, localizedMessage, declineCode, type, stripeErrorCode}}`. */
    @JvmStatic
    fun createError(
        code: String,
        message: String?,
        localizedMessage: String?,
        declineCode: String?,
        type: String?,
        stripeErrorCode: String?,
    ): Map<String, Any?> {
        val error = linkedMapOf<String, Any?>(
            "code" to code, "message" to message, "localizedMessage" to localizedMessage,
            "declineCode" to declineCode, "type" to type, "stripeErrorCode" to stripeErrorCode,
        )
        return mapOf("error" to error)
    }

    /** The same from a failed call: its message and localized message. */
    @JvmStatic
    fun createError(code: String, error: Exception): Map<String, Any?> =
        createError(code, error.message, error.localizedMessage, null, null, null)
}
