/* Stands in for Compose foundation (shrunk package W0): mutate priority, scroll state and verticalScroll. */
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
