// Stands in for kotlinx's ChannelResult as a poll returns it: a message, or the marker of an empty or closed channel.
package channels

class PollResult private constructor(val cause: Throwable?) {
    companion object {
        @JvmField val empty = PollResult(null)

        @JvmStatic
        fun closed(cause: Throwable?) = PollResult(cause)

        /** The message polled; null when the poll found the channel empty or closed. */
        @JvmStatic
        fun valueOrNull(result: Any?): Any? = if (result is PollResult) null else result
    }
}
