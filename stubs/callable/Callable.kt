// Stands in for Firebase Functions' streaming-call types: the error codes, the exception and the stream listener.
package callable

enum class ErrorCode {
    OK, CANCELLED, UNKNOWN, INVALID_ARGUMENT, DEADLINE_EXCEEDED, NOT_FOUND, ALREADY_EXISTS, PERMISSION_DENIED,
    RESOURCE_EXHAUSTED, FAILED_PRECONDITION, ABORTED, OUT_OF_RANGE, UNIMPLEMENTED, INTERNAL, UNAVAILABLE,
    DATA_LOSS, UNAUTHENTICATED
}

class CallableException(message: String, @JvmField val code: ErrorCode, @JvmField val details: Any?) :
    Exception(message, details as? Throwable)

interface StreamListener {
    fun onMessage(message: String)

    fun onError(error: CallableException)
}
