// Stands in for a Flutter message channel's reply (BasicMessageChannel.Reply): takes the encoded answer.
package callback

fun interface Continuation {
    fun resume(value: Any?)
}
