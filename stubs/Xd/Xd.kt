/* Stands in for a shrunk callback (Xd.O_2) and its helpers that resume it with a value or an error (q0_2). */
package Xd

/** Gets the kotlin.Result of the call. */
fun interface O_2 {
    fun resume(result: Result<Any?>)
}

object q0_2 {
    @JvmStatic
    fun a(callback: O_2, error: Throwable) = callback.resume(Result.failure(error))

    @JvmStatic
    fun b(value: Any?, callback: O_2) = callback.resume(Result.success(value))
}
