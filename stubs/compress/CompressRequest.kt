// Stands in for flutter_image_compress' method call and its result: the arguments and the reply sent back.
package compress

class CompressRequest(arguments: List<Any?>) {
    class Call(@JvmField val arguments: Any?)

    @JvmField val call = Call(arguments)
    @JvmField var replied: Any? = NONE

    fun reply(result: Any?) {
        replied = result
    }

    companion object {
        @JvmField val NONE = Any()
    }
}
