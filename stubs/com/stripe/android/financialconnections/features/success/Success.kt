/* Stands in for the Stripe success screen (com.stripe.android.financialconnections.features.success): composable content that records in the composer what it is given, and c_2, a Compose lambda R8 placed in this package. */
package com.stripe.android.financialconnections.features.success

import x1.emit

object SuccessContentKt {
        @JvmStatic
    fun o(state: x1.c0_2, loading: Boolean, composer: x1.o_2, changed: Int): Any? = composer.emit("SuccessContent", state, loading, changed)
}

/** A magnifier size-changed lambda R8 placed in this package (kind 4): a DpSize (packed floats) as pixels into the state. */
class c_2(private val density: K2.c_2, private val size: x1.e0_2, private val kind: Int) : bf.c_2 {
    override fun invoke(value: Any?): Any? {
        val packed = value as Long
        val width = density.H(Float.fromBits((packed shr 32).toInt())).toLong()
        val height = density.H(Float.fromBits(packed.toInt())).toLong()
        size.value = K2.l((width shl 32) or (height and 0xffffffffL))
        return Unit
    }
}
