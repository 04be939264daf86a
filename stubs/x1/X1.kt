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

/**
 * Composer: records what the composables it is handed are given ([calls]: name, then arguments),
 * the restart groups started ([groups], by key) and the recompose scope each one ends with ([scopes]).
 */
open class o_2 {
    @JvmField val calls = ArrayList<List<Any?>>()
    @JvmField val groups = ArrayList<Int>()
    @JvmField val scopes = ArrayList<bf.e_2>()

    fun record(name: String, vararg args: Any?): Any? {
        calls.add(listOf(name, *args))
        return Ne.C_2.a
    }

    fun startRestartGroup(key: Int): o_2 {
        groups.add(key)
        return this
    }

    /** endRestartGroup()?.updateScope(block). */
    fun endRestartGroup(block: bf.e_2) {
        scopes.add(block)
    }
}

object t_2 {
    private const val LOW_BITS = 0b001_001_001_001_001_001_001_001_001_001_0
    private const val HIGH_BITS = LOW_BITS shl 1

    /** updateChangedFlags: each parameter's Different (0b10) becomes Same (0b01); Static (0b11) stays. */
    @JvmStatic
    fun x(flags: Int): Int {
        val low = flags and LOW_BITS
        val high = flags and HIGH_BITS
        return (flags and (LOW_BITS or HIGH_BITS).inv()) or low or (high shr 1) or ((low shl 1) and high)
    }
}
