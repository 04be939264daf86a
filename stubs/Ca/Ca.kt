/*
 * Stands in for the Realtime Database client (shrunk package Ca): the token-change listener, and the repo
 * with its logger and persistent connection. The connection records the actions it sends.
 */
package Ca

/** TokenProvider.TokenChangeListener. */
interface L_2 {
    fun c(token: String?)
}

/** LogWrapper: keeps the debug lines (f). */
class LogWrapper {
    @JvmField val lines = ArrayList<String>()

    fun f(message: String, data: Any?) {
        lines.add(message)
    }
}

/** PersistentConnection: [s] the app-check token; a() connected; i() sends the token; o() sends an action. */
class Connection(@JvmField var connected: Boolean) {
    @JvmField val y = LogWrapper()
    @JvmField var s: String? = null
    @JvmField val sent = ArrayList<Pair<String, Any?>>()

    fun a(): Boolean = connected

    fun i(restoreStateAfterComplete: Boolean) {
        o("appcheck", true, mapOf("token" to s), null)
    }

    fun o(action: String, isSensitive: Boolean, data: Map<String, Any?>, onComplete: Any?) {
        sent.add(action to data)
    }
}

/** Repo: [i] its logger, [c] its connection. */
class p_2(@JvmField val c: Connection) {
    @JvmField val i = LogWrapper()
}
