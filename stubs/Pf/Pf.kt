/*
 * Stands in for Retrofit's call adapter under shrunk names (Pf): the call, which hands its callback the
 * response body or the failure, the adapter, and the future a call is adapted to.
 */
package Pf

import java.util.concurrent.CompletableFuture

/** Call: A enqueues the callback; the body comes from [execute]. */
class w_2(private val execute: () -> Any?) {
    fun A(callback: g.c_2) {
        val body = try {
            execute()
        } catch (e: Exception) {
            callback.onFailure(e)
            return
        }
        callback.onResponse(body)
    }
}

/** CallAdapter: adapts a call (i). */
interface e_2 {
    fun i(call: w_2): Any
}

/** The future of a call. */
class g_2(@JvmField val call: w_2) : CompletableFuture<Any?>()
