/* Stands in for Compose ui-graphics drawing scope (shrunk package U1). */
package U1

import S1.Canvas

/** DrawScope. */
open class d_2(@JvmField val canvas: Canvas) {
    fun o0(): DrawContext = DrawContext(canvas)
}

class DrawContext(private val canvas: Canvas) {
    fun l(): Canvas = canvas
}

/** DrawStyle. */
open class e_2

/** Fill. */
class g_2 : e_2() {
    companion object {
        @JvmField val a: e_2 = g_2()
    }
}
