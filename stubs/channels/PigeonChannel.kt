// Stands in for Flutter's BasicMessageChannel as Pigeon uses it: sends the encoded message on the messenger.
package channels

import messaging.BinaryMessenger
import messaging.DefaultCodec

class PigeonChannel(
    private val messenger: BinaryMessenger,
    private val name: String,
    private val codec: DefaultCodec,
    private val taskQueue: Any?,
    private val kind: Int,
) {
    fun send(message: List<Any?>, callback: ((Any?) -> Unit)?) {
        messenger.send(name, codec.encode(message))
    }
}
