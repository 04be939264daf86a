/*
 * Stands in for the Pigeon result callbacks of the Flutter Firestore plugin: each answers a channel message
 * through its reply, with [result] on success or the wrapped error [message, type, details] on failure.
 */
package results

import callback.Continuation

open class ListReply(private val list: ArrayList<Any?>, private val reply: Continuation) {
    fun success(result: Any?) {
        list.add(0, result)
        reply.resume(list)
    }

    fun error(error: Throwable) {
        reply.resume(arrayListOf(error.toString(), error.javaClass.simpleName, "Cause: ${error.cause}"))
    }
}

class ResultHandler(list: ArrayList<Any?>, reply: Continuation, @JvmField val kind: Int) : ListReply(list, reply)

class ReplyHandler(list: ArrayList<Any?>, reply: Continuation, @JvmField val kind: Int) : ListReply(list, reply)
