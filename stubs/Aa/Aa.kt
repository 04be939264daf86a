/* Stands in for Compose foundation's text-field mouse-selection observer (shrunk Aa.d_2) and a reset callback interface (Aa.c_2). */
package Aa

import B2.A_2
import t1.d0_2
import w2.AnnotatedText
import w2.P_2

/** Holds the selection manager [d]; [A] extends the selection from [dragStart] to a position. */
class d_2(@JvmField val d: d0_2, @JvmField val dragStart: Int) {
    fun A(value: A_2, position: Long, isStartHandle: Boolean, adjustment: q0.o_2) {
        val offset = d.d!!.d()!!.a.offsetForPosition(position)
        d.value = A_2(AnnotatedText(value.a.b), P_2.pack(dragStart, offset))
        d.onValueChange(d.value)
    }
}

/** A callback that is reset (a) or told nothing (d). */
interface c_2 {
    fun a()

    fun d()
}
