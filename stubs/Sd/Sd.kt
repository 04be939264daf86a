/* Stands in for the Flutter binary messenger (shrunk Sd.f_2), which records what is sent, and a message codec (x_2). */
package Sd

open class f_2 {
    /** Each message sent: channel name and message. */
    @JvmField val sent = ArrayList<Pair<String, Any?>>()
}

open class x_2
