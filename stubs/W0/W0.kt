/* Stands in for Compose foundation (shrunk package W0): mutate priority, scroll state and verticalScroll, the overscroll tracking, the indication node and its factory. */
package W0

/** MutatePriority. */
enum class D0_2 { Default, UserInput, PreventUserInput }

/** ScrollState. */
open class X0_2(@JvmField var value: Int = 0)

data class VerticalScrollModifier(val state: X0_2) : L1.s_2

object A_2 {
    /** verticalScroll. */
    @JvmStatic
    fun u(modifier: L1.s_2, state: X0_2): L1.s_2 = modifier.then(VerticalScrollModifier(state))
}

/** The overscroll effect whose pointer tracking is composed (r0_2); [J0_2.a] its remember key. */
open class r0_2

object J0_2 {
    @JvmField val a: Any = Any()
}

/** The overscroll modifier the factory remembers. */
class u0_2 : L1.s_2

/** IndicationNodeFactory: [a] creates the node for an interaction source. */
fun interface x0_2 {
    fun a(source: Z0.k): Any
}

/** The indication node: delegates to [l0]; [delegates] the attached ones. */
class w0 : L1.r_2() {
    @JvmField var l0: Any? = null
    @JvmField val delegates = ArrayList<Any?>()

    /** delegate. */
    fun O0(node: Any?) {
        delegates.add(node)
    }

    /** undelegate. */
    fun P0(node: Any?) {
        delegates.remove(node)
    }
}

/** The tracked pointer of an overscroll effect: id [h] (-1 none), position [b]. */
class v_2 {
    @JvmField var h: Long = -1L
    @JvmField var b: Long = 0L
}
