/* Stands in for Compose runtime state and effects (shrunk package x1). */
package x1

/** State. */
interface G_2 {
    val value: Any?
}

/** MutableState. */
open class e0_2(initial: Any?) : G_2 {
    override var value: Any? = initial
}

/** DisposableEffectResult. */
interface DisposableEffectResult {
    fun dispose()
}

/** DisposableEffectScope. */
class J_2 {
    fun onDispose(block: () -> Unit): DisposableEffectResult = object : DisposableEffectResult {
        override fun dispose() = block()
    }
}
