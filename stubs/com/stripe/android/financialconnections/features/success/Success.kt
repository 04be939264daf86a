/* Stands in for the Stripe Financial Connections success screen (com.stripe.android.financialconnections.features.success):
 * composable content that records in the composer what it is given, and c_2, a Compose lambda R8 placed in this package. */
package com.stripe.android.financialconnections.features.success

import com.stripe.android.financialconnections.presentation.Async

object SuccessContentKt {
    @JvmStatic
    fun o(state: x1.c0_2, loading: Boolean, composer: x1.o_2, changed: Int): Any? =
        composer.record("SuccessContent", state, loading, changed)

    @JvmStatic
    fun w(completeSession: Async, payload: Async, onDone: bf.a_2, flags: Int, composer: x1.o_2, changed: Int): Any? =
        composer.record("SuccessContent", completeSession, payload, onDone, flags)
}

/** A magnifier size-changed lambda R8 placed in this package (kind 4): a DpSize (packed floats) as pixels into the state. */
class c_2(private val density: K2.c_2, private val size: x1.e0_2, private val kind: Int) : bf.c_2 {
    override fun invoke(p1: Any?): Any? {
        val packed = p1 as Long
        val width = density.H(Float.fromBits((packed shr 32).toInt())).toLong()
        val height = density.H(Float.fromBits(packed.toInt())).toLong()
        size.value = K2.l((width shl 32) or (height and 0xffffffffL))
        return Unit
    }
}
