/* Stands in for Compose ui-draw (shrunk P1.f_2): drawBehind as a modifier element holding its draw block. */
package P1

data class DrawBehindModifier(val onDraw: Any) : L1.s_2

object f_2 {
    @JvmStatic
    fun f(modifier: L1.s_2, onDraw: Any): L1.s_2 = modifier.then(DrawBehindModifier(onDraw))
}
