/*
 * Stands in for Flutter under shrunk names (Sd): the binary messenger (f_2), which records what is sent,
 * a message codec (x_2), the method channel (r_2), which sets its handler on the messenger under its name,
 * the standard method codec (m_2) and the call result (q_2, messaging.MethodResult).
 */
package Sd

import messaging.BinaryMessenger

open class f_2 {
    /** Each message sent: channel name and message. */
    @JvmField val sent = ArrayList<Pair<String, Any?>>()
}

open class x_2

class m_2 private constructor() {
    companion object {
        @JvmField val a = m_2()
    }
}

typealias q_2 = messaging.MethodResult

class r_2(private val messenger: BinaryMessenger, private val name: String, private val codec: m_2, private val taskQueue: Any?) {
    /** setMethodCallHandler. */
    fun b(handler: Any?) = messenger.setMessageHandler(name, handler)
}