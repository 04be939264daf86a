// Stands in for Flutter's plugin messaging: the binary messenger (it records the handlers set on it and the
// messages sent, as the Dart side would get them), the method result, a reply, the standard codec and a channel's
// message handler.
package messaging

import callback.Continuation

class BinaryMessenger {
    @JvmField val handlers = LinkedHashMap<String, Any?>()
    @JvmField val sent = ArrayList<Pair<String, Any?>>()

    fun setMessageHandler(channel: String, handler: Any?) {
        handlers[channel] = handler
    }

    fun send(channel: String, message: Any?) {
        sent.add(channel to message)
    }
}

/** Flutter's StandardMessageCodec: values pass as they are. */
class DefaultCodec {
    fun encode(message: Any?): Any? = message
}

interface MethodResult {
    fun success(result: Any?)

    fun error(code: String, message: String?, details: Any?)
}

fun interface Reply {
    fun deliver(reply: Any?)
}

class EventChannel(private val messenger: BinaryMessenger, private val name: String, private val codec: Any?) {
    fun setStreamHandler(handler: Any?) = messenger.setMessageHandler(name, handler)
}

/** A message channel's handler: gets each message with the reply to answer it through. */
interface MessageReceiver {
    fun onMessage(message: Any?, reply: Continuation)
}
