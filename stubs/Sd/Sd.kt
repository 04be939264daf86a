/*
 * Stands in for Flutter's method channel under shrunk names (Sd): the channel, which sets its handler
 * on the messenger under its name, the standard method codec, and the call result (messaging.MethodResult).
 */
package Sd

import messaging.BinaryMessenger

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
