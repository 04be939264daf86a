/* Stands in for a Flutter BasicMessageChannel (shrunk r6.g_2): P sends a message on the messenger. */
package r6

class g_2(private val messenger: Sd.f_2, private val name: String, private val codec: Sd.x_2, private val taskQueue: Any?,
          private val kind: Int) {
    fun P(message: Any?, reply: vb.p_2?) {
        messenger.sent.add(name to message)
    }
}
